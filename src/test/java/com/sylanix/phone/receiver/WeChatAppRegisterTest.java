package com.sylanix.phone.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wxapi.ApiFactory;
import wxapi.WxApi;

@RunWith(RobolectricTestRunner.class)
public class WeChatAppRegisterTest {

	@Test
	public void weChatRefreshBroadcastRegistersTheApp() {
		Application app = RuntimeEnvironment.getApplication();
		ApiFactory.createDefaultApi(app, null).registerApp(null);
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("APPConstants.WEIXIN_SNS_APPID", WxApi.getRegisteredAppId());
	}
}
