package com.selvifen.driver.pinche.fragment;

import com.selvifen.model.OrderDetail;

public interface OrderDetailListener2 {
	void onDetailLoaded(OrderDetail orderDetail);
}
