/*
 * Runs when the user confirms the dialog opened by DeleteRouteClickListener. It sends a delete
 * request for that route's id and hands the click listener's adapter and row position to the
 * DeleteRouteCallback that updates the list.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.api.ApiClient;
import com.selvifen.view.TipsActionListener;

class DeleteConfirmListener implements TipsActionListener {

	final DeleteRouteClickListener clickListener;

	DeleteConfirmListener(DeleteRouteClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void confirm() {
		try {
			ApiClient.deleteIntercity(clickListener.route.getC_id(),
					new DeleteRouteCallback(clickListener.adapter, clickListener.position));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
