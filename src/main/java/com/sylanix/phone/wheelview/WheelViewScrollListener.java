/*
 * Relays scroller callbacks into the wheel's scroll state. onScrolled applies each distance
 * through doScroll, and onScrollStarted and onScrollEnded bracket the start and finish
 * notifications with the scrollingPerformed flag. startFlingIfNeeded resubmits any leftover offset
 * to the scroller.
 */
package com.sylanix.phone.wheelview;

class WheelViewScrollListener implements WheelScroller.ScrollingListener {
    final WheelView wheelView;

    WheelViewScrollListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
	public void onScrolled(int distance) {
        this.wheelView.doScroll(distance);
        int measuredHeight = this.wheelView.getHeight();
        // Keeps scrollingOffset within plus or minus the view height and stops the scroller at
        // that limit; for example, with height 300 an offset of 350 becomes 300.
        if (this.wheelView.scrollingOffset > measuredHeight) {
            this.wheelView.scrollingOffset = measuredHeight;
            this.wheelView.scroller.stopScrolling();
        } else if (this.wheelView.scrollingOffset < (-measuredHeight)) {
            this.wheelView.scrollingOffset = -measuredHeight;
            this.wheelView.scroller.stopScrolling();
        }
    }

    @Override
	public void onScrollEnded() {
        // The flag lets the finished notification follow only a scroll that reported a start, and
        // clearing it prevents a second notification.
        if (this.wheelView.scrollingPerformed) {
            this.wheelView.notifyScrollingFinished();
            this.wheelView.scrollingPerformed = false;
        }
        this.wheelView.scrollingOffset = 0;
        this.wheelView.invalidate();
    }

    @Override
	public void onScrollStarted() {
        this.wheelView.scrollingPerformed = true;
        this.wheelView.notifyScrollingStarted();
    }

    @Override
	public void startFlingIfNeeded() {
        // Offsets of one pixel or less are left alone rather than handed back to the scroller.
        if (Math.abs(this.wheelView.scrollingOffset) > 1) {
            this.wheelView.scroller.scroll(this.wheelView.scrollingOffset, 0);
        }
    }
}
