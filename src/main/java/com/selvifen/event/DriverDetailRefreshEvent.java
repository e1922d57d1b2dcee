package com.selvifen.event;

import android.os.Bundle;

/**
 * 司机订单详情换成推送里的另一个订单（bundle 带 r_id）
 */
public class DriverDetailRefreshEvent {
    private Bundle bundle;

    public DriverDetailRefreshEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
