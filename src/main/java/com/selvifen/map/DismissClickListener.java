/*
 * Click handler that closes the helper's popup window, read through the shared owner reference
 * when the click happens.
 */
package com.selvifen.map;

import android.view.View;

/**
 * 关闭弹出窗口
 *
 */
class DismissClickListener implements android.view.View.OnClickListener
{
    final MapRouteHelper owner;

    DismissClickListener(MapRouteHelper mapRouteHelper)
    {
        super();
        owner = mapRouteHelper;
    }

    @Override
    public void onClick(View view)
    {
        // Reads popupWindow on each click, so it must be set on the owner before this view can be
        // clicked.
        owner.popupWindow.dismiss();
    }
}
