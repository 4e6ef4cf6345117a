/*
 * Turns each fling into a single directional key press: onFling picks a D-pad key from the fling's
 * horizontal direction and hands it to Gallery's onKeyDown, so the gallery moves as it would on a
 * key press.
 */
package com.sylanix.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MGallery extends Gallery{
	
	public MGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY)
	{
		int kEvent;
		if(isScrollingLeft(e1, e2)){ 
			kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
		}else{ 
			kEvent = KeyEvent.KEYCODE_DPAD_RIGHT; 
		} 
		onKeyDown(kEvent, null); 
		return true; 
	}
	
	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) { 
		// True when the finger ended to the right of where it started, which sends
		// KEYCODE_DPAD_LEFT.
		return e2.getX() > e1.getX(); 
	} 
}
