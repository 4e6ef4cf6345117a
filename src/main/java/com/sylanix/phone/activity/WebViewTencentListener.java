package com.sylanix.phone.activity;

import java.util.HashMap;
import java.util.Map;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

// 腾讯用listener对象
class WebViewTencentListener implements IUiListener {
	final WebViewActivity activity;

	WebViewTencentListener(WebViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Every share outcome goes to dispatchShareReturn with a "resp" code: "0" complete, "-1" error,
	 * "-2" cancel. The SDK's payload and error details are dropped.
	 */
	@Override
	public void onComplete(Object arg0) {
		Map params = new HashMap();
		params.put("resp", "0");
		activity.dispatchShareReturn(params);
	}

	@Override
	public void onError(UiError arg0) {
		Map params = new HashMap();
		params.put("resp", "-1");
		activity.dispatchShareReturn(params);
	}

	@Override
	public void onCancel() {
		Map params = new HashMap();
		params.put("resp", "-2");
		activity.dispatchShareReturn(params);
	}
}
