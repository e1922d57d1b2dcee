/*
 * Receives the result of an avatar upload for the add-base-info activity; a failed upload is
 * ignored.
 */
package com.selvifen.user.activity;

import com.selvifen.util.InputResultCallback;

class AddBaseInfoInputCallback implements InputResultCallback
{
    final AddBaseInfoActivity activity;
    
    AddBaseInfoInputCallback(AddBaseInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onUploadFailed()
    {
    }
    
    @Override
    public void onUploadResult(String url, int width, String filepath)
    {
        // The local file path shows the new picture at once, while the returned url is the value
        // the profile keeps.
        activity.showAvatar(filepath);
        activity.profile.setAvatarUrl(url);
    }
}
