/*
 * Callback contract that delivers one OrderDetail per call to its implementor.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.model.OrderDetail;

public interface OrderDetailCallback {
	public void onOrderDetail(OrderDetail orderDetail);
}
