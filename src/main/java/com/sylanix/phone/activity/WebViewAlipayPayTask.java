package com.sylanix.phone.activity;

import com.alipay.sdk.app.PayTask;

class WebViewAlipayPayTask implements Runnable {
	final WebViewActivity activity;
	private final java.lang.String orderInfo;

	WebViewAlipayPayTask(WebViewActivity activity, java.lang.String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	/**
	 * pay() blocks until payment ends. The raw result string goes to uiHandler as what=5.
	 */
	public void run() {
		PayTask alipay = new PayTask(activity);
		java.lang.String result = alipay.pay(orderInfo);
		android.os.Message msg = new android.os.Message();
		msg.what = 5;
		msg.obj = result;
		activity.uiHandler.sendMessage(msg);
	}
}
