/*
 * Keeps the indicator in step with the pager by reducing each selected position modulo the ad
 * count; for example, position 7 with 3 ads gives index 1, whose dot is checked and whose title is
 * shown.
 */
package com.sylanix.phone.widget.advertise;

import android.support.v4.view.ViewPager;

class AdPageChangeListener implements ViewPager.OnPageChangeListener {
    final AdView adView;

    AdPageChangeListener(AdView adView){
        this.adView = adView;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The size check avoids a modulo by zero before any ads are set.
        if (adView.adInfos.size() > 0) {
            int forCurrentInt = position % adView.adInfos.size();
            adView.adIndicator.setIndicatorOn(forCurrentInt);
            adView.adIndicator.setIndicatorTitle(adView.adInfos.get(forCurrentInt).title);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
