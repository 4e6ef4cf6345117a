/*
 * WebView that applies one fixed set of settings from every constructor, so inflated and
 * code-built instances behave alike. JavaScript and pop-up windows are on, zoom controls are
 * shown, pages are fitted to the screen, storage is enabled, and the cache is preferred over the
 * network.
 */
package com.nl.base.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;

@SuppressLint("SetJavaScriptEnabled") 
public class BaseWebView extends WebView {
	private Context context = null;
	
	public BaseWebView(Context context) {
		super(context);
		this.context = context;
		initSettings();
	}

	public BaseWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		 initSettings();
	}

	public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initSettings();
	}
	
	/**
	 * LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired, so a changed page may
	 * show stale content until the cache is cleared.
	 */
	private void initSettings(){
		// 支持网页新的窗口(JS)(如：弹出框)
		WebSettings webSettings = this.getSettings();
		webSettings.setSupportMultipleWindows(true);
		 // 设置支持JS及其他
        webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Wide viewport plus overview mode scale the declared width of a page down to fit the
        // screen on first load.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //开启Application Cache
        webSettings.setAppCacheEnabled(true);
        //设置Application Cache 模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //开启database storage
        webSettings.setDatabaseEnabled(true);
        // 支持LocalStorage
        webSettings.setDomStorageEnabled(true);
        
        //设置可以打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        
        //滚动条覆盖在内容区域内
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}
}
