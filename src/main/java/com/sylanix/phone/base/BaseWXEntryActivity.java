/*
 * Activity the WeChat SDK starts to deliver the result of a pay, login or share request. It passes
 * its intent to the API's handleIntent with itself as the event handler. onResponse stores what
 * came back in the static WebViewActivity.MAP_RESUME_RETURN map (a method name plus any code,
 * state or result) and then finishes.
 */
package com.sylanix.phone.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.sylanix.phone.activity.WebViewActivity;

import wxapi.ApiFactory;
import wxapi.WxApi;
import wxapi.WxEventHandler;
import wxbase.WxRequest;
import wxbase.WxResponse;
import wxmodel.WxAuth;

public class BaseWXEntryActivity extends Activity implements WxEventHandler{

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private WxApi wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		wxApi = ApiFactory.createApi(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is stored first so that later getIntent calls return it and not the one
		// that first started the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
		finish();
	}

	@Override
	public void onRequest(WxRequest req) {
		Log.e(TAG,
				"onWX Req, errCode = " + req.errCode);
	}

	@Override
	public void onResponse(WxResponse resp) {
		Log.e(TAG,"onWX Resp, errCode = " + resp.errCode);
		// Type 5 is handled as a payment: errCode 0 records a pay-return entry, -2 is passed over
		// without a message, and any other code shows a failure toast.
		if (resp.getType() == 5){
			if(resp.errCode == 0){
				WebViewActivity.MAP_RESUME_RETURN.put("method","wechatPayReturn");
		      }else if(resp.errCode != -2){
		    	  Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
		      }
		}else if (resp.getType() == 1){
			// For type 1, only a successful login is stored, and the response is cast to
			// WxAuth.Response to read its code and state.
			if(resp.errCode == 0){
				WebViewActivity.MAP_RESUME_RETURN.put("method","wechatLoginReturn");
				WebViewActivity.MAP_RESUME_RETURN.put("code",((WxAuth.Response)resp).code);
				WebViewActivity.MAP_RESUME_RETURN.put("state",((WxAuth.Response)resp).state);

			}
		}else if(resp.getType() == 2){
			// For type 2, a share result is stored whatever the outcome, with errCode turned into
			// a string, such as "0" on success.
			WebViewActivity.MAP_RESUME_RETURN.put("method","wechatShareReturn");
			WebViewActivity.MAP_RESUME_RETURN.put("resp","" + resp.errCode);
		}
		finish();
	}
}
