/*
 * Intro screen for the free-ride feature. Both of its buttons close it: Start keeps the intro
 * enabled, and Skip turns it off through the preference flag that FreeRideActivity reads.
 */
package com.selvifen.freeride.activity;

import android.os.Bundle;
import android.widget.Button;

import com.selvifen.R;
import com.selvifen.activity.BaseActivity;
import com.selvifen.util.SharedPrefs;

public class FreeRideIntroActivity extends BaseActivity {
    private Button startButton;
    private Button skipButton;
    SharedPrefs prefs;

    public void bindViews() {
        startButton = (Button) findViewById(R.id.fr_start_btn);
        startButton.setOnClickListener(new StartClickListener(this));
        skipButton = (Button) findViewById(R.id.fr_skip_btn);
        skipButton.setOnClickListener(new SkipClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freeride_intro);
        // Loaded before bindViews so that the click listeners can write to it.
        prefs = SharedPrefs.getInstance(this);
        bindViews();
    }

}
