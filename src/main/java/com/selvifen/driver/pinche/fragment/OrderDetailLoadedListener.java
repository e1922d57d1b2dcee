/*
 * Receives an order detail once it has been parsed from a response.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.model.OrderDetail;

public interface OrderDetailLoadedListener {
	void onDetailLoaded(OrderDetail orderDetail);
}
