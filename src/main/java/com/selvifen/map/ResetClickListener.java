/*
 * Click handler for the menu entry that starts navigation through openAmapNavi on the helper, then
 * closes the menu.
 */
package com.selvifen.map;

import android.text.TextUtils;
import android.view.View;

/**
 * 启动高德导航并关闭导航菜单
 *
 */
class ResetClickListener implements android.view.View.OnClickListener
{
    final MapRouteHelper owner;

    ResetClickListener(MapRouteHelper mapRouteHelper)
    {
        super();
        owner = mapRouteHelper;
    }

    @Override
    public void onClick(View view)
    {
        // Example: startName "A" and endName "" both become "", so openAmapNavi never gets a
        // half-filled pair of names.
        if (TextUtils.isEmpty(owner.startName) || TextUtils.isEmpty(owner.endName))
        {
            owner.startName = "";
            owner.endName = "";
        }
        owner.openAmapNavi();
        owner.dismissNavMenu();
    }
}
