/*
 * Pages banner images in a ViewPager, cycling through the list without end and opening a web page
 * when a banner with a URL is tapped. setImgList stores the list that getCount and instantiateItem
 * both read. Each page view is created in instantiateItem and returned as its own key, which is
 * why isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.selvifen.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelrovio.vv.R;
import com.selvifen.activity.WebActivity;
import com.selvifen.model.Banner;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Null until setImgList is called, and null gives one placeholder page; an empty list still
     * reports an endless count, but every page then shows the placeholder.
     */
    private List<Banner> beanList;

    public void setImgList(List<Banner> beanList) {
        this.beanList = beanList;
    }

    public BannerAdapter(Context context) {
        this.context = context;
    }

    /**
     * 返回页面数量，无数据时为1，有数据时无限循环
     */
    @Override
    public int getCount() {
        if (beanList == null) {
            return 1;
        } else {
            // The endless count lets swiping go on forever, and instantiateItem wraps each
            // position back into the list.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * 判断当前view是不是需要的对象
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 销毁一个界面
     *
     * @param container 放ImageView的容器
     * @param position  容器中的ImageView的位置
     * @param object    要删除的对象
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 初始化一个界面
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView;
        if (beanList != null && beanList.size() != 0) {
            // Wraps the pager position into the list; for example, position 7 with 3 banners gives
            // index 1.
            position = position % beanList.size();
            final Banner advImageUrlBean = beanList.get(position);
            imageView = new ImageView(context);
            imageView.setClickable(true);
            // The banner is kept as the tag so the click handler reads the banner of the view that
            // was clicked.
            imageView.setTag(advImageUrlBean);
            imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Banner tag = (Banner) v.getTag();
                            String targetUrl = tag.getUrl();
                            // A banner without a URL is still clickable, but tapping it does
                            // nothing; otherwise WebActivity receives the URL and the banner title
                            // as the "url" and "title" extras.
                            if (!TextUtils.isEmpty(targetUrl)) {
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("url", targetUrl);
                                intent.putExtra("title", tag.getB_title());
                                context.startActivity(intent);
                            }
                        }
                    });
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // With no image URL the view stays blank instead of showing the default drawable.
            if (!TextUtils.isEmpty(advImageUrlBean.getImg_url())) {
                ImageLoader.getInstance().displayImage(advImageUrlBean.getImg_url(), imageView);
            }
            container.addView(imageView);
        } else {
            imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.vv_banner_default);
            imageView.setClickable(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
        }
        return imageView;
    }

}
