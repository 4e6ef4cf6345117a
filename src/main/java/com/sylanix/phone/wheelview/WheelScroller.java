/*
 * Turns touch input into pixel scroll steps for a listener. Drags are passed through directly. A
 * fling or scroll() drives a Scroller whose position a main-thread handler polls every FRAME_DELAY
 * ms. Start and end are each reported once per scroll. When motion stops, a finish is queued and
 * startFlingIfNeeded lets the listener start an aligning scroll, which cancels that pending
 * finish.
 */
package com.sylanix.phone.wheelview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * 滚轮的滚动: 手指拖动、快速滑动(fling)后的惯性滚动, 以及停下后对齐到整项
 */
public class WheelScroller {
    /**
     * 滚动的回调
     */
    public interface ScrollingListener {
        /** 滚动了 distance 像素 (向下为正) */
        void onScrolled(int distance);

        void onScrollStarted();

        void onScrollEnded();

        /** 手指离开或滚动停下后调用, 由监听方决定是否还要再滚动(对齐到整项) */
        void startFlingIfNeeded();
    }

    private static final int SCROLLING_DURATION = 400;
    private static final int FRAME_DELAY = 16;
    private static final int MSG_SCROLL = 0;
    private static final int MSG_FINISH = 1;

    private final ScrollingListener listener;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private int lastScrollY;
    private float lastTouchedY;
    private boolean scrollingPerformed;

    private final Handler animationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != MSG_SCROLL) {
                finishScrolling();
                return;
            }
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // Delta is previous minus current, so the listener gets the Scroller's movement
            // negated; for example, going from 0 to -30 sends +30.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                listener.onScrolled(delta);
            }
            if (!scroller.isFinished()) {
                sendEmptyMessageDelayed(MSG_SCROLL, FRAME_DELAY);
            } else {
                // 滚动停下: 先排上结束, 监听方若再开始(对齐)滚动, 结束会被取消
                sendEmptyMessage(MSG_FINISH);
                listener.startFlingIfNeeded();
            }
        }
    };

    public WheelScroller(Context context, ScrollingListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The velocity is negated so that a downward fling yields positive distances, like
                // a downward drag. The y range of plus or minus Integer.MAX_VALUE/2 leaves the
                // fling bounded only by deceleration.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                animate(MSG_SCROLL);
                return true;
            }
        });
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context, new DecelerateInterpolator());
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastTouchedY = event.getY();
            // A touch down stops any running animation and discards queued frame and finish
            // messages, so the wheel holds still under the finger.
            scroller.forceFinished(true);
            animationHandler.removeCallbacksAndMessages(null);
            break;
        case MotionEvent.ACTION_MOVE:
            int distance = (int) (event.getY() - lastTouchedY);
            if (distance != 0) {
                startScrolling();
                listener.onScrolled(distance);
                // Advancing by the integer distance keeps the fractional remainder for the next
                // move, so sub-pixel movement is not lost.
                lastTouchedY += distance;
            }
            break;
        }
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            // 没有快速滑动: 对齐到整项后结束
            animate(MSG_FINISH);
            listener.startFlingIfNeeded();
        }
        return true;
    }

    /**
     * 在 time 毫秒内滚动 distance 像素 (time 为 0 时用默认时长)
     */
    public void scroll(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        // Example: scroll(-60, 0) runs for 400 ms, and the handler sends deltas that sum to +60.
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLLING_DURATION);
        animate(MSG_SCROLL);
        startScrolling();
    }

    public void stopScrolling() {
        scroller.forceFinished(true);
    }

    private void animate(int what) {
        // Removing all pending messages first lets only the newest request run; a queued
        // MSG_FINISH from an earlier stop is dropped when a new scroll begins.
        animationHandler.removeCallbacksAndMessages(null);
        animationHandler.sendEmptyMessage(what);
    }

    private void startScrolling() {
        // Keeps onScrollStarted to one call per scroll until finishScrolling resets the flag.
        if (!scrollingPerformed) {
            scrollingPerformed = true;
            listener.onScrollStarted();
        }
    }

    private void finishScrolling() {
        if (scrollingPerformed) {
            listener.onScrollEnded();
            scrollingPerformed = false;
        }
    }
}
