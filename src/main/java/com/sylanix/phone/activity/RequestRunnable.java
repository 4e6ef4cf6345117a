/*
 * Runs one request from the web page. It parses the JSON parameters into a string map, then either
 * fetches a template or calls a business service. The returned text goes to the activity's
 * uiHandler as message 1, together with the function name and map key. Failures become toasts
 * posted to the activity handler; login and logout calls also restore the server session and
 * upload device info.
 */
package com.sylanix.phone.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import com.sylanix.phone.utils.CommonUtils;
import com.sylanix.phone.utils.ServerClient;

class RequestRunnable implements Runnable {
	final WebViewActivity activity;
	private final String json;
	private final String funcName;
	private final String mapKey;

	RequestRunnable(WebViewActivity activity, String json, String funcName, String mapKey) {
		this.activity = activity;
		this.json = json;
		this.funcName = funcName;
		this.mapKey = mapKey;
	}

	@Override
	public void run() {
		// Null or empty JSON does nothing at all, not even stopBusy.
		if (json != null && json.length() > 0) {
			try {
				JSONObject paramsJson = new JSONObject(json);

				Map<String, String> mp = CommonUtils.jsonToMap(paramsJson);
				String visitNo = mp.get("bisinessNo");
				if (mp != null) {
					String returnJson = null;
					if (CommonUtils.isBlank(visitNo)) {// 取模板
						returnJson = ServerClient.fetchTemplate(mp);
					} else {// 调用应用服务
						String methodName = mp.get("method");
						if ("customerService".equals(visitNo) && "logout".equals(methodName)) {
							// This upload with false runs before the logout call, so it is sent
							// even if the logout then fails.
							activity.uploadDeviceInfo(false);
						}
						Map<String, String> retmap = ServerClient.callBizServiceWithLog(visitNo, mp);
						if (retmap == null) {
							activity.handler.post(new BusinessErrorToastRunnable(this, visitNo));
							activity.stopBusy();
							// Returns early, so no UI message is sent; stopBusy is called first
							// because the final call below is skipped.
							return;
						}
						String state = retmap.get("REQ_RESULT");
						// Only the exact string "1" counts as success; a null or any other state
						// takes this branch.
						if (!"1".equals(state)) {// 调用服务失败
							String exception = retmap.get("REQ_EXCEPTION");
							if (CommonUtils.isBlank(exception)) {
								exception = "业务调用失败!";
							}
							activity.handler.post(new BusinessFailToastRunnable(this, exception, visitNo));
							activity.stopBusy();
							return;
						}
						returnJson = retmap.get("RESULT_STRING");
						// A login counts only when CUSTOMER_ID is non-blank; only then is the
						// session restored and device info uploaded with true.
						if ("customerService".equals(visitNo) && "login".equals(methodName)) {
							String customer_id = retmap.get("CUSTOMER_ID");
							if (!CommonUtils.isBlank(customer_id)) {
								ServerClient.restoreSession();
								activity.uploadDeviceInfo(true);
							}
						}
						if ("customerService".equals(visitNo) && "logout".equals(methodName)) {
							ServerClient.restoreSession();
						}
					}
					// Template and service results both reach WebViewMessageHandler case 1, which
					// shows a toast when the data is null or empty.
					Message msg = new Message();
					msg.what = 1;
					Bundle b = new Bundle();
					b.putString("funcName", funcName);
					b.putString("mapKey", mapKey);
					b.putString("data", returnJson);
					msg.setData(b);
					activity.uiHandler.sendMessage(msg);
				}
			} catch (Exception e) {
				Log.e("reqURL Exception", e.toString());
			}
			// Reached after success and after any logged exception, so the busy state always ends
			// on these paths.
			activity.stopBusy();
		}
	}
}
