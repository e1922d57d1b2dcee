package com.selvifen.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvifen.R;
import com.selvifen.model.User;

/*图片加载的显示选项：启动页（LoadActivity）依次初始化，各页面按用途取用*/
public class ImageOptions {
    /** 一般图片（证件照、车辆照片） */
    public static DisplayImageOptions defaultOptions;
    /** 查看大图 */
    public static DisplayImageOptions bigPicOptions;
    /** 头像：男（性别未知时也用它）、女 */
    public static DisplayImageOptions maleAvatarOptions;
    public static DisplayImageOptions femaleAvatarOptions;
    /** 广告图 */
    public static DisplayImageOptions bannerOptions;
    /** 缩略图 */
    public static DisplayImageOptions thumbnailOptions;

    public static void initDefaultOptions() {
        defaultOptions = cached().build();
    }

    public static void initBigPicOptions() {
        bigPicOptions = cached().imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
    }

    public static void initAvatarOptions() {
        maleAvatarOptions = avatar(R.drawable.default_user_photo_male);
        femaleAvatarOptions = avatar(R.drawable.default_user_photo_female);
    }

    public static void initBannerOptions() {
        bannerOptions = cached().build();
    }

    public static void initThumbnailOptions() {
        thumbnailOptions = cached().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
    }

    /** 用户的头像，没有时按性别显示默认头像（u_sex：2 为女） */
    public static void displayAvatar(User user, ImageView imageView) {
        DisplayImageOptions options = "2".equals(user.getU_sex()) ? femaleAvatarOptions : maleAvatarOptions;
        ImageLoader.getInstance().displayImage(user.getU_avatar(), imageView, options);
    }

    /** 头像地址 url，没有时显示默认头像 */
    public static void displayAvatar(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, maleAvatarOptions);
    }

    private static DisplayImageOptions.Builder cached() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    private static DisplayImageOptions avatar(int defaultImage) {
        return cached().showImageOnLoading(defaultImage).showImageForEmptyUri(defaultImage)
                .showImageOnFail(defaultImage).build();
    }
}
