package com.sylanix.phone.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class RDPWebView extends WebView {



	public RDPWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Takes focus on every touch, then reports what the web view did with the event.
		super.requestFocus();
		return super.onTouchEvent(event);
	}

}
