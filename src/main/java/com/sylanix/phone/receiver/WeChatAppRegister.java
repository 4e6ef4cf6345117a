package com.sylanix.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylanix.phone.utils.AppConfig;
import com.sylanix.phone.utils.AppConfig2;

import wxapi.ApiFactory;

public class WeChatAppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Registers the app with the WeChat API each time this broadcast is received, under the
		// WeChat app id of the HTML package's config (read first, as the app may not be running).
		if (AppConfig2.getProperties() == null) {
			AppConfig2.init(context);
		}
		if (AppConfig.loadConfig()) {
			ApiFactory.createDefaultApi(context, null).registerApp(AppConfig.getPayPartnerId());
		}
	}

}
