/*
 * Loads the URL from the "image" extra into the zoom image view with Glide, and the back button
 * finishes the activity.
 */
package com.peldaren.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;

/**
 * Shows the image URL of the "image" extra full screen.
 */
public class ZoomImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        // Glide loads asynchronously and ties the request to this activity's lifecycle, so the
        // request is cancelled if the activity is destroyed first.
        Glide.with(this).load(getIntent().getStringExtra("image")).into((ImageView) findViewById(R.id.img_zoom));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
