/*
 * Calls the SNSBizService snsReturn service with params. If it returns a non-blank CUSTOMER_ID,
 * the session is restored and device info is uploaded. SNS_RETURN_URL is then posted to uiHandler
 * as what=2 in a Bundle.
 */
package com.sylanix.phone.activity;

import android.os.Bundle;
import android.os.Message;

import java.util.Map;

import com.sylanix.phone.utils.CommonUtils;
import com.sylanix.phone.utils.ServerClient;

class WebViewSnsReturnTask implements Runnable {
	final WebViewActivity activity;
	private final Map params;

	WebViewSnsReturnTask(WebViewActivity activity, Map params) {
		this.activity = activity;
		this.params = params;
	}

	public void run() {
		try {
			Map result = ServerClient.invokeServiceWithLog("SNSBizService", "snsReturn", params);

			// Any exception, including a null result map, ends the task with a stack trace and
			// sends no message.
			String cusId = (String) result.get("CUSTOMER_ID");
			if (!CommonUtils.isBlank(cusId)) { // 存在customerId
				ServerClient.restoreSession(); // 重新拉取东东

				activity.uploadDeviceInfo(true);

			}

			String returnURL = (String) result.get("SNS_RETURN_URL");

			Message msg = new Message();
			msg.what = 2;
			Bundle b = new Bundle();
			b.putString("SNS_RETURN_URL", returnURL);
			msg.setData(b);
			activity.uiHandler.sendMessage(msg);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
