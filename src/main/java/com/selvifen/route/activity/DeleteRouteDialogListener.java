package com.selvifen.route.activity;

import com.selvifen.api.ApiClient;
import com.selvifen.view.DialogCallback;

/**
 * 删除路线请求确认接口实现.
 * 功能简述. 删除路线请求
 */
class DeleteRouteDialogListener  implements DialogCallback {


    /** delete route request listener.*/
    final DeleteRouteRequestListener parent;

    /**
     * @param parent Delete route request listener instance.
     */
    DeleteRouteDialogListener(DeleteRouteRequestListener parent) {
        super();
        this.parent = parent;
    }

    /**
     * Runs only after the user confirms. The route id goes out as a string, and the reply is
     * handled by the activity's deleteCallback.
     */
    @Override
    public void onConfirm() {
        try {
            ApiClient.deleteRoute(parent.activity.route.getR_id() + "",
                    parent.activity.deleteCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        // do nothing
    }
}
