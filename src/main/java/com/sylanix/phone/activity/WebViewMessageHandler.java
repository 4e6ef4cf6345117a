/*
 * Handles UI-thread messages for WebViewActivity. Message 1 carries a service result from
 * RequestRunnable and hands it to the page's callBackJs as a data string. Messages 2 and 5 carry a
 * payment result string in obj, which PayResultParser reads; message 2 also loads a return URL
 * first.
 */
package com.sylanix.phone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONObject;

import codec.PayResultParser;

class WebViewMessageHandler extends Handler {
	final WebViewActivity activity;

	WebViewMessageHandler(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle b = msg.getData();
		switch (msg.what) {

		case 1:// 服务请求返回结果
			try {
				String returnMapKey = b.getString("mapKey");
				String funcName = b.getString("funcName");
				String retString = b.getString("data");
				// The patterns match a backslash followed by n, t or r, not real line breaks; for
				// example, the text a\nb made of four characters becomes ab.
				if (retString != null) {
					retString = retString.replaceAll("\\\\n", "").replaceAll("\\\\t", "")
							.replaceAll("\\\\r", "");
				}
				if (retString == null || retString.length() < 1) {
					Toast.makeText(activity, "网络不给力,请重试！", Toast.LENGTH_SHORT).show();
				} else {
					JSONObject json_retData = new JSONObject();
					json_retData.put("data", retString);
					// The callback is keyed by mapKey, not by funcName, and the text is wrapped as
					// {"data": ...} so the page receives it as one string field.
					activity.webView.loadUrl("javascript:callBackJs(" + JSONObject.quote(String.valueOf(returnMapKey))
							+ "," + json_retData.toString() + ")");
				}
			} catch (Exception e) {

			}

			break;

		case 2:
			String snsReturnUrl = b.getString("SNS_RETURN_URL");
			// LoadUrlRunnable skips a blank URL, so a missing SNS_RETURN_URL leaves only the
			// payment check.
			activity.handler.post(new LoadUrlRunnable(this, snsReturnUrl));
			// falls through to the pay result check
		case 5:
			// obj must hold the payment result string; a null status gives no feedback at all.
			String resultStatus = new PayResultParser((String) msg.obj).getResultStatus();
			if (resultStatus != null) {
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					activity.handlePayResult();
				} else if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

				} else {
					// 其他值判断为支付失败
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
				}
			}

			break;
		}
	}
}
