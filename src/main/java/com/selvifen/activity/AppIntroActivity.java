package com.selvifen.activity;

/**
 * A concrete screen with no members of its own; it inherits everything from BaseActivity.
 */
public class AppIntroActivity extends BaseActivity {
}
