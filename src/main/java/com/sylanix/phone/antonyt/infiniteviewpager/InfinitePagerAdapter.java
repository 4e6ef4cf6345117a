/*
 * Wraps another PagerAdapter so a ViewPager sees an almost endless page count and can keep paging
 * in either direction. Creating and destroying items folds the virtual position back into the
 * wrapped adapter's range with a modulo. Every other call goes straight through, so saved state
 * and view matching stay with the wrapped adapter.
 */
package com.sylanix.phone.antonyt.infiniteviewpager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class InfinitePagerAdapter extends PagerAdapter {

    private PagerAdapter delegate;

    public InfinitePagerAdapter(PagerAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        // effectively endless, so the pager can keep scrolling in both directions
        return Integer.MAX_VALUE;
    }

    /**
     * @return the item count of the wrapped adapter
     */
    public int getRealCount() {
        // A zero count here makes the modulo in instantiateItem and destroyItem throw
        // ArithmeticException, so the wrapped adapter must hold at least one item.
        return this.delegate.getCount();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Delegated methods //
    //////////////////////////////////////////////////////////////////////////////////

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // map the virtual position onto the wrapped adapter
        position = position % getRealCount();
        return this.delegate.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This uses the same folding as instantiateItem, so a page is destroyed at the same
        // wrapped index it was created at; with 3 real items, virtual position 7 maps to 7 % 3 =
        // 1.
        position = position % getRealCount();
        this.delegate.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        this.delegate.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return this.delegate.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        this.delegate.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        this.delegate.startUpdate(container);
    }
}
