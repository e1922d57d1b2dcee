/*
 * Splash screen that shows an ad image and then, after a fixed delay, posts one of two follow-up
 * tasks. onCreate inflates the layout and binds the image view, then loadAd either decodes a saved
 * image file or starts a download while the bundled splash drawable is shown. Which task runs
 * depends on whether the stored version code is lower than the running app's, and that same check
 * records the new code.
 */
package com.selvifen.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.selvifen.R;
import com.selvifen.util.AppUtils;
import com.selvifen.util.SharedPrefs;

import java.io.File;

public class AdvertisementActivity extends BaseActivity {
    /**
     * Read from SharedPrefs in loadAd, just before the delayed task is posted.
     */
    boolean isLogin;

    private ImageView adImageView;

    /**
     * 判断当前版本号是否高于已保存的版本号，若是则保存当前版本号
     *
     * @return 版本号升高时返回true；否则返回false
     */
    private boolean isNewVersion() {
        boolean flag = false;
        SharedPrefs preferenceHelper = SharedPrefs.getInstance(appContext);
        // Reading and updating the stored code happen together, so only the first launch after an
        // upgrade returns true. For example, stored 5 and running 6 saves 6 and returns true; the
        // next launch compares 6 < 6 and returns false.
        int old_version_code = preferenceHelper.getInt("pref_app_version_code");
        int version_code = AppUtils.getVersionCode(appContext);
        if (old_version_code < version_code) {
            SharedPrefs.getInstance(appContext).putInt("pref_app_version_code", version_code);
            flag = true;
        }
        return flag;
    }

    private void openMainAfterDelay() {
        // Posts after 3000 ms on the looper of the calling thread; the runnable is given this
        // activity.
        new Handler().postDelayed(new AdvertisementActivityStarter(this), 3000);
    }

    private void openLoginAfterDelay() {

        new Handler().postDelayed(new AdvertisementToMainTask(this), 3000);
    }

    public void downloadAd(String url) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setConnectTimeout(10000);
        Log.d("AdvertisementActivity", "download");
        client.get(url, new AdImageDownloadHandler(this, this, url));
    }


    public void initViews() {
        adImageView = (ImageView) findViewById(R.id.ad_view_img);
    }

    public void loadAd() {
        Bundle bundle = getIntent().getExtras();
        final String imgUrl = bundle.getString("KEY_STATR_IMG_URL");
        final SharedPreferences preferences = getSharedPreferences("ad", Context.MODE_PRIVATE);
        String imgPath = preferences.getString("adPath", "no_imgPath");
        String oldImgUrl = preferences.getString("oldImgUrl", "no_old_url");
        File imgFile = new File(imgPath);
        // The saved file is reused only when the requested URL equals the saved one, the file
        // exists and it is longer than 10 bytes; otherwise a new download starts and the bundled
        // drawable fills the view meanwhile.
        if (TextUtils.equals(imgUrl, oldImgUrl) && imgFile.exists() && imgFile.length() > 10) {
            Bitmap backgroundBitmap = BitmapFactory.decodeFile(imgPath);
            adImageView.setImageBitmap(backgroundBitmap);
        } else {
            downloadAd(imgUrl);
            adImageView.setImageResource(R.drawable.ad_splash);
        }
        isLogin = SharedPrefs.getInstance(this).getBoolean("isLogin", false);
        if (isNewVersion()) {
            openMainAfterDelay();
        } else {
            openLoginAfterDelay();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advertisement);

        initViews();
        loadAd();
    }


}
