/*
 * Turns a page click into an ad index: the page view's tag, set by AdPagerAdapter, is passed to
 * AdView's listener when one is registered.
 */
package com.sylanix.phone.widget.advertise;

import android.view.View;

class AdItemClickListener implements View.OnClickListener {
    final AdView adView;

    AdItemClickListener(AdView adView){
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        if (adView.onAdClickListener != null) {
            int index = (Integer)v.getTag();
            adView.onAdClickListener.onAdClick(index);
        }
    }
}
