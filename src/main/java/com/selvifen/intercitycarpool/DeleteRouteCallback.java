/*
 * Processes the server reply to a route deletion. A reply carrying a city id counts as success:
 * the row at the stored position is removed from the adapter's list, the list is redrawn, and the
 * add footer returns when the list falls below five.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.AppUtils2;

import org.json.JSONException;

class DeleteRouteCallback implements ResultCallback {

	final ICSelectionsAdapter adapter;
	/**
	 * Index into adapter.routes, taken from the row whose delete button was clicked.
	 */
	private int position = 0;

	public DeleteRouteCallback(ICSelectionsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String response) {
		try {
			boolean deleted = ResponseParser.hasCityId(response);
			if (deleted) {
				AppUtils2.showLongToast("删除成功");
				// The removal uses the index captured at click time, so it must still point at the
				// deleted route when the reply arrives.
				adapter.routes.remove(position);
				// The check after this redraw tests for exactly 4 because only a drop from 5 to 4
				// crosses the limit at which SettingListCallback adds the footer; adapter.context
				// must be the settings activity for the cast to work.
				adapter.notifyDataSetChanged();
				// 删除后不足5条，需要重新显示“添加”按钮
				if (adapter.routes != null && adapter.routes.size() == 4) {
					((ICDriverAcceptOrderSettingActivity) adapter.context).addFooter();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
			AppUtils2.showLongToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable ex, String error) {
	}

}
