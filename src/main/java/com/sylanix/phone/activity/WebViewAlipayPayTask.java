/*
 * Runs an Alipay payment for orderInfo; pay() blocks until it finishes, and its result string is
 * then posted to the activity's uiHandler with what=5.
 */
package com.sylanix.phone.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class WebViewAlipayPayTask implements Runnable {
	final WebViewActivity activity;
	private final String orderInfo;

	WebViewAlipayPayTask(WebViewActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	public void run() {
		PayTask alipay = new PayTask(activity);
		String result = alipay.pay(orderInfo);
		Message msg = new Message();
		msg.what = 5;
		msg.obj = result;
		activity.uiHandler.sendMessage(msg);
	}
}
