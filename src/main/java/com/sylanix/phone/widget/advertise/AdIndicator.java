/*
 * Shows a row of dot indicators and a title line for an ad carousel, inflated from a layout into
 * this frame. setIndicatorNum rebuilds the dots, setIndicatorOn marks one dot as checked and the
 * rest as normal, and setIndicatorTitle sets the text; the caller drives all three. The dots list
 * and the container's children are kept in the same order, so an index in one names the same dot
 * in the other.
 */
package com.sylanix.phone.widget.advertise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylanix.phone.AppResources;
import com.sylanix.phone.utils.CommonUtils;

import java.util.ArrayList;

public class AdIndicator extends FrameLayout{
    private LinearLayout indicatorContainer;

    private ArrayList<ImageView> indicatorViews = new ArrayList<ImageView>();

    private TextView titleView;
    private View rootView;
    private Context context;

    public AdIndicator(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Clearing both the list and the container first means repeated calls never leave stale dots.
     * New dots have no background until setIndicatorOn runs, and a count of zero or less leaves
     * the row empty.
     */
    public void setIndicatorNum(int indicatorNum){
        indicatorViews.clear();
        indicatorContainer.removeAllViews();
        for (int i = 0; i < indicatorNum; i++) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // CommonUtils.dipToPx converts 5.0F, and the result is used as equal left and right
            // margins with no vertical margin.
            int pixels = CommonUtils.dipToPx(context,5.0F);
            params.setMargins(pixels,0,pixels,0);
            indicatorViews.add(iv);
            indicatorContainer.addView(iv,params);
        }

    }

    /**
     * Only an index from 0 to size-1 gets the checked drawable; any other value, such as 3 with
     * three dots, sets every dot to normal, so pager positions must be reduced modulo the count
     * first.
     */
    public void setIndicatorOn(int position) {
        int size = indicatorViews.size();
        for (int i = 0; i < size; i++) {
            ImageView iv = indicatorViews.get(i);
            if (i == position) {
                iv.setBackgroundResource(AppResources.DrawableRes.banner_checked);
            } else {
                iv.setBackgroundResource(AppResources.DrawableRes.banner_normal);
            }
        }
    }

    public void setIndicatorTitle(String title) {
        titleView.setText(title);
    }

    private void init() {
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(AppResources.LayoutRes.view_main_ad_indicator, this);
        titleView = (TextView)rootView.findViewById(AppResources.IdRes.title);
        indicatorContainer = (LinearLayout)rootView.findViewById(AppResources.IdRes.indicators);
    }
}
