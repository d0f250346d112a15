/*
 * Stand-in for the image-slider view library that the app uses, which no registry here serves:
 * only the members the app calls, doing the real work in a plain way.
 */
package com.denzcoskun.imageslider.constants;

/** How a slide's image fits the slider. */
public enum ScaleTypes {
    FIT, CENTER_CROP, CENTER_INSIDE
}
