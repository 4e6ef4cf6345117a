/*
 * Each touch on the pager resets the auto-scroll timer to a full interval; returning false leaves
 * the event to the pager for swiping.
 */
package com.sylanix.phone.widget.advertise;

import android.view.MotionEvent;
import android.view.View;

class AdTouchListener implements View.OnTouchListener {
    final AdView adView;

    AdTouchListener(AdView adView){
        this.adView = adView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adView.stopAutoScroll();
        adView.startAutoScroll();
        return false;
    }
}
