/*
 * Wraps a ViewPager inflated from a layout, together with the AdPagerAdapter that feeds it, so
 * callers load ad data and listeners through this frame instead of through the pager. The setters
 * copy data into the adapter without notifying it, so new data shows only after refresh() is
 * called. Click listeners go to each page view through the adapter, while touch and page-change
 * listeners go to the pager itself.
 */
package com.sylanix.phone.widget.advertise;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sylanix.phone.AppResources;

import java.util.ArrayList;

public class AdGallery extends FrameLayout {

    private ViewPager viewPager;
    private AdPagerAdapter pagerAdapter;
    private Context context;
    private View rootView;

    public AdGallery(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    /**
     * Placeholder images are picked per ad index modulo this list's size, and the list is copied
     * into the adapter.
     */
    public void setDefaultImgs(ArrayList<Integer> defaultImgs){
        pagerAdapter.setDefaultImgs(defaultImgs);
    }

    public void setAdInfo(ArrayList<AdInfo> adInfo){
        pagerAdapter.setAdInfos(adInfo);
    }

    public void refresh(){
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * One step forward is enough to loop, because the adapter reports an effectively endless page
     * count when it holds more than one ad.
     */
    public void showNext(){
        viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
    }

    /**
     * Overridden so clicks land on each page instead of on this frame; the adapter attaches the
     * listener only to pages it creates after this call.
     */
    @Override
    public void setOnClickListener(OnClickListener listener){
        pagerAdapter.setItemClickListener(listener);
    }
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener){
        viewPager.setOnPageChangeListener(listener);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        viewPager.setOnTouchListener(listener);
    }

    private void init() {
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(AppResources.LayoutRes.view_main_ad_gallery, this);
        viewPager = (ViewPager)rootView.findViewById(AppResources.IdRes.view_pager);

        pagerAdapter = new AdPagerAdapter(getContext());

        viewPager.setAdapter(pagerAdapter);
    }
}
