/*
 * Stand-in for the image-slider view library that the app uses, which no registry here serves:
 * only the members the app calls, doing the real work in a plain way.
 */
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

/** One slide: a drawable resource, an optional title and how the image fits. */
public class SlideModel {
    private final int imagePath;
    private final String title;
    private final ScaleTypes scaleType;

    public SlideModel(int imagePath, String title, ScaleTypes scaleType) {
        this.imagePath = imagePath;
        this.title = title;
        this.scaleType = scaleType;
    }

    public int getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public ScaleTypes getScaleType() {
        return scaleType;
    }
}
