/*
 * Single-method callback that passes a String key to goToRequiredTab.
 */
package com.zalvonia.amarrechargebd.callback;

public interface OnNavigateListener {
    void goToRequiredTab(String key);
}
