/*
 * Combines an AdGallery pager with an AdIndicator, wires the helper listener classes between them,
 * and advances the pager every five seconds. The timer is a chain of delayed WHAT_SWITCH messages:
 * startAutoScroll posts one, the handler calls onAutoScroll, and onAutoScroll shows the next page
 * and posts the next message. stopAutoScroll removes pending messages, so calling stop and then
 * start leaves one message queued. The helper listener classes read the package-private fields
 * directly.
 */
package com.sylanix.phone.widget.advertise;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sylanix.phone.AppResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AdView extends FrameLayout
{
    private final static int SWITCH_INTERVAL_MS = 5 * 1000;
    private static final int WHAT_SWITCH = 0x1;

    private View rootView;
    private AdGallery adGallery;
    AdIndicator adIndicator;

    OnAdClickListener onAdClickListener;

    private View.OnClickListener clickListener= new AdItemClickListener(this);


    public enum IndicatorStyle {
        INDICATOR_BOTTOM_CENTER_WITH_LEFT_TITLE, INDICATOR_BOTTOM_CENTER_WITH_RIGHT_TITLE,
        INDICATOR_BOTTOM_CENTER_WITHOUT_TITLE, INDICATOR_BOTTOM_RIGHT_WITH_TITLE,
        INDICATOR_TOP_CENTER_WITHOUT_TITLE
    }

    ArrayList<AdInfo> adInfos = new ArrayList<AdInfo>();
    private Context context;

    /**
     * Built with the no-argument Handler constructor, so its messages run on the looper of the
     * thread that constructs this view.
     */
    private Handler handler = new AdHandler(this);

    private ViewPager.OnPageChangeListener pageChangeListener = new AdPageChangeListener(this);


    private OnTouchListener touchListener = new AdTouchListener(this);

    public AdView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    /**
     * Posting again after each step keeps scrolling going until stopAutoScroll runs or the list
     * has fewer than two ads.
     */
    public void onAutoScroll() {
        adGallery.showNext();
        startAutoScroll();
    }

    public AdInfo getAdInfo(int position) {
        return adInfos.get(position);
    }

    /**
     * An empty list is ignored and the previous ads stay. Otherwise the timer is stopped before
     * the data changes and restarted afterwards, so one message stays queued.
     */
    public void setAdInfos(ArrayList<AdInfo> adInfos) {
        if (adInfos.size() != 0) {
            stopAutoScroll();
            this.adInfos.clear();
            this.adInfos.addAll(adInfos);
            updateViews();
            startAutoScroll();
        }
    }

    public void setDefaultImgs(ArrayList<Integer> defaultImgs) {
        adGallery.setDefaultImgs(defaultImgs);
    }

    private void updateViews() {
        adGallery.setAdInfo(adInfos);
        adGallery.refresh();

        adIndicator.setIndicatorNum(adInfos.size());
        adIndicator.setIndicatorOn(0);
        // Relies on the list being non-empty, which setAdInfos checks before calling here.
        adIndicator.setIndicatorTitle(adInfos.get(0).title);
    }

    public void setOnPageClickListener(OnAdClickListener listener) {
        onAdClickListener = listener;
    }

    private void init() {
        inflateLayout();
        // The list is still empty here, so nothing is queued; scrolling begins once setAdInfos
        // supplies two or more ads.
        startAutoScroll();
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added explicitly as this frame's child.
        rootView = inflater.inflate(AppResources.LayoutRes.view_main_ad, null);

        adGallery = (AdGallery)rootView.findViewById(AppResources.IdRes.ad_gallery);
        adIndicator = (AdIndicator)rootView.findViewById(AppResources.IdRes.ad_indicator);

        adGallery.setOnPageChangeListener(pageChangeListener);
        adGallery.setOnClickListener(clickListener);
        adGallery.setOnTouchListener(touchListener);

        addView(rootView);
    }

    final void startAutoScroll() {
        if (adInfos.size() > 1) {
            handler.sendEmptyMessageDelayed(WHAT_SWITCH, SWITCH_INTERVAL_MS);
        }
    }

    final void stopAutoScroll() {
        handler.removeMessages(WHAT_SWITCH);
    }

    public interface OnAdClickListener {
        public void onAdClick(int index);
    }



    /**
     * Holds the view weakly so a queued message does not keep it alive; if the view has been
     * collected, the message is dropped.
     */
    static class AdHandler extends Handler
    {
        private WeakReference<AdView> viewRef;

        AdHandler(AdView view) {
            viewRef = new WeakReference<AdView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SWITCH:
                    AdView adView = viewRef.get();
                    if (adView != null) {
                        adView.onAutoScroll();
                    }
                    break;
            }
        }
    }

}
