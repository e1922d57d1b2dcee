/*
 * View holder that caches the image view of one cell in the user-info photo grid.
 */
package com.selvifen.user.activity;

import android.widget.ImageView;

class PhotoViewHolder
{
    final UserInfoPhotoAdapter adapter;
    
    ImageView photo;
    
    PhotoViewHolder(UserInfoPhotoAdapter adapter)
    {
        this.adapter = adapter;
    }
}
