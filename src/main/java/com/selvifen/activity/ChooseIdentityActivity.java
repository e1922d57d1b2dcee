package com.selvifen.activity;

/**
 * A concrete screen that adds no members and relies entirely on BaseActivity.
 */
public class ChooseIdentityActivity extends BaseActivity {
}
