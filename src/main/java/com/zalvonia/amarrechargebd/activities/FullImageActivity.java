/*
 * Shows one image full screen: a plain ImageView on black, scaled to fit without cropping, is
 * loaded by Glide from the "image_url" extra, and tapping the image closes the activity. The view
 * is built in code rather than inflated from a layout, so there are no ids to look up.
 */
package com.zalvonia.amarrechargebd.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class FullImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create ImageView with black background
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);

        // Get image URL
        String imageId = getIntent().getStringExtra("image_url");

        // Load image
        Glide.with(this)
                .load(imageId)
                .into(imageView);

        // Exit on click
        imageView.setOnClickListener(v -> finish());
    }
}
