/*
 * Activity that shares a web page to Weibo using the app id, URL, title, description and image URL
 * passed in its launch intent. onCreate reads those extras, creates and registers the share API,
 * then either starts a share or, after a recreation, checks the intent for a returned result.
 * Starting a share checks that the client is installed and supports the API, then picks a
 * multi-message or single-message request by API level. The client's answer reaches onResponse
 * through onNewIntent or the recreation path, and onResponse shows the outcome and returns the
 * errCode to the caller.
 */
package com.sylanix.phone.sina.weibo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.sylanix.phone.AppResources;
import com.sylanix.phone.utils.CommonUtils;
import com.sylanix.phone.utils.ServerClient;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import weiboshare.MultiMessageRequest;
import weiboshare.ShareApi;
import weiboshare.ShareApiFactory;
import weiboshare.ShareCallbacks;
import weiboshare.ShareResponse;
import weiboshare.SingleMessageRequest;

import weiboutil.IdGenerator;

public class WBShareActivity extends Activity implements ShareCallbacks.ResponseListener{

	
    private static final String TAG = "WBShareActivity";
    
    /** 微博微博分享接口实例 */
    private ShareApi shareHandler = null;
    
    private String appId;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String shareImage;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		// 从Intent中获取微博AppId及分享内容
		readIntentExtras();
        
        // 创建微博分享接口实例
        shareHandler = ShareApiFactory.createShareApi(this, appId);
        
        shareHandler.register();
        
        // After a recreation the launch intent is checked for a result, and sharing is not started
        // again: the first request is still with the Weibo client.
        if (savedInstanceState != null) {
            shareHandler.handleResponse(getIntent(), this);
        } else {
            // 开始分享
            startShare();
        }
    }
    
	/** 从Intent中读取参数 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		// If there is no intent or no extras, every field stays null, so createShareApi gets a
		// null app id and the webpage object gets a null title, description and URL.
		if (intent != null && intent.getExtras() != null) {
			appId = intent.getExtras().getString("SNS_APPID");
			shareUrl = intent.getExtras().getString("SNS_SHARE_URL");
			shareTitle = intent.getExtras().getString("SNS_SHARE_TITLE");
			shareDesc = intent.getExtras().getString("SNS_SHARE_DESC");
			shareImage = intent.getExtras().getString("SNS_SHARE_IMAGE");
		}
	}
    
    /**
     * 判断微博客户端是否安装，已安装则开始分享
     */
	private void startShare() {
		if(!shareHandler.isClientInstalled()){
			Toast.makeText(this, AppResources.StringRes.weibosdk_demo_has_not_installed_weibo, Toast.LENGTH_LONG).show();
			// Returning here sends no request and does not finish the activity.
			return;
		}
		// Only the third flag is true, and both send methods name their third parameter
		// hasWebpage, so the share carries just the webpage object.
		shareByVersion(false, false, true, false, false, false);
	}
	
	/**
	 * 判断容器中的第三方支持的API
	 */
	private void shareByVersion(boolean imageShare, boolean multiImageShare,
			boolean textShare, boolean singleMusicShare,
			boolean singleVideoShare, boolean webShare) {
		if (shareHandler.isApiSupported()) {
			// 新版本客户端支持多消息分享
			if (shareHandler.getSupportApiLevel() >= 10351) {
				// A client reporting API level 10351 or higher gets a WeiboMultiMessage request;
				// any lower level falls back to a single WeiboMessage.
				sendMultiMessage(imageShare, multiImageShare, textShare, singleMusicShare, singleVideoShare, webShare);
			} else {
				sendLegacyShare(imageShare, multiImageShare, textShare, singleMusicShare, singleVideoShare);
			}
		} else {
			// When the API is not supported, only a toast is shown: no request is sent and the
			// activity stays open.
			Toast.makeText(WBShareActivity.this
					, AppResources.StringRes.weibosdk_demo_not_support_api_hint
					, Toast.LENGTH_SHORT).show();
		}
		
	}

	/**
	 * 以单条消息的方式进行分享
	 *
	 * @param hasWebpage   分享的内容是否有网页
	 */
	private void sendLegacyShare(boolean hasText, boolean hasImage, boolean hasWebpage, boolean hasMusic, boolean hasVideo) {
		// 1. 初始化微博的分享消息
		WeiboMessage weiboMessage = new WeiboMessage();
		if (hasWebpage) {
			weiboMessage.mediaObject = getWebpageObject();
		}
		
		// 2. 初始化从第三方到微博的消息请求
		SingleMessageRequest request = new SingleMessageRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;
		// The request is sent with this activity as the context, and the outcome comes back later
		// as an intent rather than as a return value.
		shareHandler.sendRequest(this, request);
	}
	
	/**
	 * 以多条消息的方式进行分享
	 *
	 * @param hasWebpage   分享的内容是否有网页
	 */
	private void sendMultiMessage(boolean hasText, boolean hasImage, boolean hasWebpage, boolean hasMusic, boolean hasVideo, boolean hasVoice) {
		// 1. 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		if (hasWebpage) {
			weiboMessage.mediaObject = getWebpageObject();
		}
		
		// 2. 初始化从第三方到微博的消息请求
		MultiMessageRequest request = new MultiMessageRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		
		shareHandler.sendRequest(this, request);
	}
	
	/**
	 * 创建要分享的网页页面数据对象
	 */
	private WebpageObject getWebpageObject() {
		WebpageObject mediaObject = new WebpageObject();
		// IdGenerator supplies a fresh identify value for each webpage object built.
		mediaObject.identify = IdGenerator.generateId();
		mediaObject.title = shareTitle;
		mediaObject.description = shareDesc;
		
		// A non-blank image URL is fetched with ServerClient.loadBitmap; if no URL was given or
		// the fetch returns null, the app's own icon becomes the thumbnail.
		Bitmap mWxThumb = null;
		if (!CommonUtils.isBlank(shareImage)){
			mWxThumb = ServerClient.loadBitmap(shareImage);
		}
		if (mWxThumb == null){
			mWxThumb = CommonUtils.getAppIcon(this,getPackageName());
		}
			mediaObject.setThumbImage(mWxThumb);
		mediaObject.actionUrl = shareUrl;
		return mediaObject;
	}
	
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
        
    	// The Weibo client's answer arrives here when this instance is still running, and
    	// handleResponse is given this activity as the listener for onResponse.
    	shareHandler.handleResponse(intent, this);
    }
    
	/**
	 * 处理微博客户端返回的分享结果。
	 * 
	 * @param baseResp 微博返回数据对象
	 */
	@Override
	public void onResponse(ShareResponse baseResp) {
		// Codes other than 0, 1 and 2 show no toast, but they still reach the result below, which
		// always uses RESULT_OK and carries the code as the "resp" string, for example "1" for a
		// cancel.
		switch (baseResp.errCode) {
		case 0:
			Toast.makeText(this, AppResources.StringRes.weibosdk_demo_toast_share_success, Toast.LENGTH_LONG).show();
			break;
		case 1:
			Toast.makeText(this, AppResources.StringRes.weibosdk_demo_toast_share_canceled, Toast.LENGTH_LONG).show(); 
			break;
		case 2:
			Toast.makeText(this, 
					getString(AppResources.StringRes.weibosdk_demo_toast_share_failed) + "Error Message: " + baseResp.errMsg, 
					Toast.LENGTH_LONG).show();
			break;
		}
		// 分享结果交给发起分享的页面
		setResult(RESULT_OK, new Intent().putExtra("resp", "" + baseResp.errCode));
		// The activity finishes after every response, whatever its code.
		finish();
	}
}
