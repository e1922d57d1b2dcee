package com.selvifen.route.activity;

import com.selvifen.activity.ClickAction;
import com.selvifen.util.DialogUtil;

/**
 * 删除路线请求接口实现.
 * 功能简述. 删除路线请求
 */
class DeleteRouteRequestListener  implements ClickAction {

    /** driver modify route activity.*/
    final DriverModifyRouteActivity activity;

    /**
     * @param activity Driver modify route activity instance.
     */
    DeleteRouteRequestListener(DriverModifyRouteActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Nothing is deleted here. This shows a confirmation dialog whose "删除" button sends the
     * request and whose cancel does nothing.
     */
    @Override
    public void perform() {
        DialogUtil.showConfirmDialog(activity,
                "您确定要删除此条路线",
                null,
                "删除",
                "哦，点错了",
                new DeleteRouteDialogListener(this));
    }
}
