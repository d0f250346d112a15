/*
 * Stand-in for the image-slider view library that the app uses, which no registry here serves:
 * only the members the app calls, doing the real work in a plain way.
 */
package com.denzcoskun.imageslider.interfaces;

/** Reports taps on the shown slide, by its zero-based position. */
public interface ItemClickListener {
    void onItemSelected(int position);

    void doubleClick(int position);
}
