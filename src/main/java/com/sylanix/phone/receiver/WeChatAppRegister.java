package com.sylanix.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import wxapi.ApiFactory;

public class WeChatAppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Registers the app with the WeChat API each time this broadcast is received.
		ApiFactory.createDefaultApi(context, null).registerApp("APPConstants.WEIXIN_SNS_APPID");
	}

}
