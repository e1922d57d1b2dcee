/*
 * Receives the chosen OrderDetail after the nearby passenger header loads it.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.model.OrderDetail;

public interface OrderDetailSelectedListener {
	public void onDetailChosen(OrderDetail orderDetail);
}
