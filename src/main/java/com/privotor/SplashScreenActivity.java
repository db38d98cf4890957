/*
 * Plays a bundled splash video full screen and then moves on to the home screen. onCreate points
 * the VideoView at the raw resource and sizes it to the display. Playback starts once the player
 * is prepared, and on completion this activity closes and starts HomeActivity.
 */
package com.privotor;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {
    VideoView videoSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        initViews();

        String linkPath = "android.resource://" + getPackageName() + "/" + R.raw.splash;
        Uri videoURL = Uri.parse(linkPath);
        videoSplash.requestFocus();
        videoSplash.setVideoURI(videoURL);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The cast requires the VideoView's parent in the layout to be a RelativeLayout, and any
        // other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams vp = (RelativeLayout.LayoutParams) videoSplash.getLayoutParams();
        vp.width = displaymetrics.widthPixels;
        vp.height = displaymetrics.heightPixels;
        vp.leftMargin = 0;
        videoSplash.setLayoutParams(vp);

        videoSplash.requestFocus();
        videoSplash.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoSplash.start();
            }
        });

        videoSplash.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Finishing first keeps the splash out of the back stack, so pressing back from
                // the home screen does not return to the video.
                finish();
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(intent);
            }
        });

    }

    private void initViews() {
        videoSplash = findViewById(R.id.videoSplash);
    }

}
