/*
 * Item click listener for the photo grid; it opens the image pager at the tapped position over the
 * photo list given at construction.
 */
package com.selvifen.user.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class UserInfoPhotoClickListener implements AdapterView.OnItemClickListener
{
    final UserInfoActivity activity;
    
    final ArrayList photoList;
    
    UserInfoPhotoClickListener(UserInfoActivity activity, ArrayList photoList)
    {
        // The position indexes photoList, so it must be the same list the grid displays.
        this.activity = activity;
        this.photoList = photoList;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // 打开照片浏览器
        activity.openImagePager(position, photoList);
    }
}
