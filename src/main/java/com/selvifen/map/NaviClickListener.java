/*
 * Click handler for the navigation menu entry that starts Baidu navigation from the helper's start
 * point to its end point, then closes the menu.
 */
package com.selvifen.map;

import android.text.TextUtils;
import android.view.View;

/**
 * 启动百度导航并关闭导航菜单
 *
 */
class NaviClickListener implements android.view.View.OnClickListener
{
    final MapRouteHelper owner;

    NaviClickListener(MapRouteHelper mapRouteHelper)
    {
        super();
        owner = mapRouteHelper;
    }

    @Override
    public void onClick(View view)
    {
        // Names are passed only when both are present. If either one is empty, both are sent as ""
        // so the points are used alone.
        if (!TextUtils.isEmpty(owner.startName) && !TextUtils.isEmpty(owner.endName))
        {
            owner.startBaiduNavi(owner.startName, owner.startPoint,
                    owner.endName, owner.endPoint);
        } else {
            owner.startBaiduNavi("", owner.startPoint, "", owner.endPoint);
        }
        owner.dismissNavMenu();
    }
}
