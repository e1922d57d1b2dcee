/*
 * Called with an order detail once a route loads on the accept screen.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.model.OrderDetail;

public interface OrderDetailListener {
	public void onSelectOrderDetail(OrderDetail orderDetail);
}
