package com.selvifen.util;

import android.content.Intent;

/*选图、拍照等页面返回的结果*/
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
