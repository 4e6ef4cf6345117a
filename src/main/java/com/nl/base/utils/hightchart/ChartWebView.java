/*
 * WebView for chart pages. It enables the same settings as the general web view but never uses the
 * cache, and it exposes a bridge named android to page scripts. Java code stores a string with
 * setData, and the page script pulls it by calling android.getData(), so the data must be set
 * before the page asks for it.
 */
package com.nl.base.utils.hightchart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;

@SuppressLint("SetJavaScriptEnabled" )
public class ChartWebView extends WebView {
	
	private Context context = null;
	private String data;
	
	public ChartWebView(Context context) {
		super(context);
		this.context = context;
		initSettings();
	}

	public ChartWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		 initSettings();
	}

	public ChartWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initSettings();
	}
	
	@SuppressWarnings("deprecation")
    private void initSettings(){
		// 支持网页新的窗口(JS)(如：弹出框)
		WebSettings webSettings = this.getSettings();
		webSettings.setSupportMultipleWindows(true);
		 // 设置支持JS及其他
        webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //开启Application Cache
        webSettings.setAppCacheEnabled(true);
        //设置Application Cache 模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启database storage
        webSettings.setDatabaseEnabled(true);
        // 支持LocalStorage
        webSettings.setDomStorageEnabled(true);
        
        //设置可以打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        
        //滚动条覆盖在内容区域内
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        
        // Registered before any page loads, because an object added later only becomes visible to
        // scripts after the next page load.
        addJavascriptInterface(new DataBridge(), "android");

	}
	
	 public void setData(String data) {
			this.data = data;
    }
	
	
	final class DataBridge {
		
		/**
		 * Only annotated methods can be called from scripts on newer Android versions. WebView
		 * calls this on its own background thread, and it returns null until setData runs.
		 */
		@JavascriptInterface
        public String getData() {
            return data;
        }
		
	}
}
