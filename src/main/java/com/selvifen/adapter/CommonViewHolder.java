/*
 * Inflates a list or grid item layout once, stores itself in the root view's tag, and hands that
 * same holder back when the adapter passes the view in again. Child views are looked up by id on
 * first request and kept in a sparse array, so later findView and setText2 calls skip
 * findViewById. The view given to the list must be getRootView, because obtain reads the holder
 * back from the tag of the view it is handed.
 */
package com.selvifen.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 通用的ViewHolder，消除了 listView|gridView 放置View时的繁琐缓存操作
 */
public class CommonViewHolder {

    /**
     * Maps view ids to child views already found under convertView; it starts empty and is filled
     * lazily by findView.
     */
    private final SparseArray<View> views;
    // 用于记录item位置
    private int position;

    private View convertView;

    private CommonViewHolder(final Context context, final ViewGroup parent, final int layoutId,
                             final int position) {
        this.position = position;
        this.views = new SparseArray<View>();
        // Inflated against parent only for its layout params and not attached, since the list view
        // adds item views itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // 设置tag标记到根View上
        convertView.setTag(this);
    }


    /**
     * Returns the holder kept in the tag of convertView, or inflates the
     * layout into a new holder when convertView is null.
     */
    public static CommonViewHolder obtain(final Context context, final View convertView,
                                          final ViewGroup parent, final int layoutId, final int position) {
        if (convertView == null) {
            // 如果为null 则创建holder对象
            return new com.selvifen.adapter.CommonViewHolder(context, parent, layoutId, position);
        } else {
            // A recycled view must carry the tag set by the constructor; a view inflated any other
            // way gives null or a ClassCastException here.
            return (com.selvifen.adapter.CommonViewHolder) convertView.getTag();
        }
    }

    /**
     * 获得根View
     */
    public View getRootView() {
        return convertView;
    }

    /**
     * 通过viewId获取对应控件，通过泛型的使用，不需要进行类型的强制转换
     */
    public <T extends View> T findView(final int viewId) {
        // On a cache hit the stored view is returned at once; on a miss it is looked up under the
        // root view and remembered for the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the real view class, or a
        // ClassCastException is thrown where the result is assigned.
        return (T) view;
    }

    /**
     * 给TextView设置字符串
     */
    public com.selvifen.adapter.CommonViewHolder setText2(final int viewId, final String text) {
        ((TextView) com.selvifen.adapter.CommonViewHolder.this.findView(viewId)).setText(text);
        // Returns this holder so several setText2 calls can be chained on one line.
        return com.selvifen.adapter.CommonViewHolder.this;
    }

}
