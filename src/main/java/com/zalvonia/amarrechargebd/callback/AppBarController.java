package com.zalvonia.amarrechargebd.callback;

//generic interface to control appbar visibility
public interface AppBarController {
    /**
     * Implementations decide how hiding and showing happen; the interface only fixes the two
     * calls.
     */
    void hideAppBar();
    void showAppBar();
}
