/*
 * Requests a prepay id for a payment order off the main thread. doInBackground posts the order
 * JSON, built by the shared pay object, to the genprepay endpoint with the access token and parses
 * the reply into a PrepayResult. onPostExecute then passes an OK result back to the pay object to
 * start payment, or shows a failure toast.
 */
package com.selvifen.passenger.pinche.util;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.selvifen.util.http.HttpUtil;

class PrepayTask extends AsyncTask<Void, Void, PrepayResult> {
	private String accessToken;
	private ProgressDialog progressDialog;
	final WechatPay pay;

	public PrepayTask(WechatPay pay, String accesstoken) {
		this.pay = pay;
		this.accessToken = accesstoken;
	}

	@Override
	protected PrepayResult doInBackground(Void... params) {
		return requestPrepay(params);
	}

	/**
	 * 请求预支付id
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected PrepayResult requestPrepay(Void... params) {
		String url = String.format("https://api.weixin.qq.com/pay/genprepay?access_token=%s", accessToken);
		String entity = pay.getPrepayJson(pay.orderInfo);
		// the access token is kept out of the log
		Log.d("WechatPay", "doInBackground, url = " + url.substring(0, url.indexOf('?')));
		Log.d("WechatPay", "doInBackground, entity = " + entity);
		PrepayResult result = new PrepayResult();

		final byte[] buf = HttpUtil.httpPost(url, entity);
		// A null or empty reply body is reported as an HTTP error without being parsed, so
		// handleResult shows the failure toast.
		if (buf == null || buf.length == 0) {
			result.retCode = WechatPay.LocalRetCode.ERR_HTTP;
			return result;
		}

		String content = new String(buf);
		Log.d("WechatPay", "doInBackground, content = " + content);
		result.parse(content);
		return result;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(PrepayResult result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
	}

	/**
	 * 处理parse后的prepayid
	 */
	protected void handleResult(PrepayResult result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		// Only ERR_OK continues to genPayNow; every other code, including ERR_HTTP from
		// requestPrepay, ends in the toast.
		if (result.retCode == WechatPay.LocalRetCode.ERR_OK) {
			pay.genPayNow(result);
		} else {
			Toast.makeText(pay.context, "支付失败", Toast.LENGTH_SHORT).show();
		}
	}

}
