/*
 * Grid adapter for the user's photos. It loads each url with the universal image loader into a
 * square cell sized so that four cells fit the given width.
 */
package com.selvifen.user.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvifen.R;

import java.util.ArrayList;

class UserInfoPhotoAdapter extends BaseAdapter
{
    final UserInfoActivity activity;
    
    ArrayList<String> photoUrls;
    
    int itemSize;
    
    UserInfoPhotoAdapter(UserInfoActivity activity, ArrayList photoUrls,
            int width)
    {
        this.activity = activity;
        this.photoUrls = photoUrls;
        // Cell side is (width minus two 15dp spacings minus three 7dp spacings) / 4; at 1 px per
        // dp and width 400 that is (400 - 30 - 21) / 4 = 87 after integer division.
        itemSize = (width - activity.dpToPx(activity, 15.0F) * 2 - activity
                .dpToPx(activity, 7.0F) * 3) / 4;
    }
    
    @Override
    public int getCount()
    {
        // The count follows photoUrls, which the adapter holds by reference.
        return photoUrls.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        // getItem returns null, so callers must read urls from photoUrls rather than through the
        // adapter.
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Cells are inflated once and reuse the holder stored in the tag; every bind also sets
        // square layout params of itemSize, so recycled cells keep the size.
        PhotoViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.view_photo_item, null);
            holder = new PhotoViewHolder(this);
            holder.photo = (ImageView) convertView
                    .findViewById(R.id.viewPhotoIcon);
            convertView.setTag(holder);
        }
        else
        {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        // 显示图片
        String url = photoUrls.get(position);
        // An empty url leaves the image view untouched.
        if (!TextUtils.isEmpty(url + ""))
        {
            ImageLoader.getInstance().displayImage(url, holder.photo);
        }
        // 设置尺寸
        convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize,
                itemSize));
        
        return convertView;
    }
}
