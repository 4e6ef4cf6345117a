/*
 * Draws adapter item views as a vertical wheel around a center row and turns scroll movement into
 * changes of the current item. Touches go to the WheelScroller built in init, whose listener is
 * given this view; the package-level doScroll, notifyScrollingStarted and notifyScrollingFinished
 * are the entry points for movement. doScroll moves currentItem by whole item heights through
 * setCurrentItem and keeps the remainder in scrollingOffset, which onDraw adds to every row. Item
 * views are cached per index and handed back to the adapter, and the row height is measured once
 * from item 0 until the adapter changes or invalidateWheel(true) runs.
 */
package com.sylanix.phone.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件: 竖直排列适配器的各项, 中间一行为当前项; 拖动或快速滑动改变当前项,
 * 每次当前项改变都通知 changing 监听
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Row height in pixels measured from item 0; 0 means not measured yet, so getItemHeight
     * measures again.
     */
    private int itemHeight = 0;
    private WheelViewAdapter viewAdapter;
    /**
     * Latest view the adapter returned for each index; it is passed back to the adapter when that
     * index is needed again.
     */
    private final SparseArray<View> itemViews = new SparseArray<View>();
    private final WheelViewDataObserver dataObserver = new WheelViewDataObserver(this);
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private final Paint linePaint = new Paint();

    WheelScroller scroller;
    boolean scrollingPerformed;
    /**
     * Leftover pixel shift added to every row's top in onDraw; positive moves rows down, which
     * doScroll turns into earlier items reaching the center.
     */
    int scrollingOffset;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Every constructor runs init, so the scroller exists before any touch reaches
        // onTouchEvent.
        scroller = new WheelScroller(context, new WheelViewScrollListener(this));
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2);
    }

    /**
     * 设置适配器; 当前项回到第一项(不通知监听)
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        // The old adapter stops reporting data changes to this view before the new one is
        // attached.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Assigned directly, because setCurrentItem would reject 0 for an empty adapter and would
        // notify the changing listeners.
        currentItem = 0;
        scrollingOffset = 0;
        // true drops the old adapter's cached views and measured height.
        invalidateWheel(true);
    }

    public void setVisibleItems(int count) {
        // Layout is requested because onMeasure makes the height the row height times this count.
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项; 超出范围的位置不改变当前项
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        // Out-of-range and unchanged indexes return early, so listeners hear only real changes and
        // an empty adapter keeps currentItem as it is.
        if (index < 0 || index >= count || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // The new item is drawn exactly centered; doScroll puts the leftover offset back after
        // this returns.
        scrollingOffset = 0;
        // Listeners run synchronously in the order they were added, before the redraw is
        // requested.
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onWheelChanged(this, old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * 重画; clearCaches 为 true 时丢弃缓存的项视图并重新量项高
     */
    void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            itemViews.clear();
            // 0 makes the next getItemHeight measure item 0 again.
            itemHeight = 0;
            requestLayout();
        }
        invalidate();
    }

    /**
     * 按滚动的像素移动: 每滚过半项以上当前项就移到相邻项, 余下的留在 scrollingOffset
     */
    void doScroll(int delta) {
        scrollingOffset += delta;
        int count = itemsCount();
        int height = getItemHeight();
        // With no items or no known height the delta only accumulates in scrollingOffset.
        if (count == 0 || height == 0) {
            return;
        }
        // Rounding changes the item once the rows have moved at least half a row: with height 40,
        // an offset of 25 gives passed 1 and 15 gives 0.
        int passed = Math.round((float) scrollingOffset / height);
        int pos = currentItem - passed;
        // At either end pos is clamped to the first or last item and passed shrinks to the steps
        // actually taken, so the excess stays in scrollingOffset: current 1, offset 100, height 40
        // gives passed 1, item 0 and offset 60.
        if (pos < 0) {
            passed = currentItem;
            pos = 0;
        } else if (pos >= count) {
            passed = currentItem - count + 1;
            pos = count - 1;
        }
        // Saved because setCurrentItem resets scrollingOffset to 0.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        // Taking off the whole rows passed keeps the picture still: current 3, height 40, offset
        // 25 becomes item 2 with offset -15, and item 2's top stays 15 px above the center row's
        // top.
        scrollingOffset = offset - passed * height;
    }

    void notifyScrollingStarted() {
        // 滚动开始时不让父视图拦截后续触摸
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    void notifyScrollingFinished() {
        invalidate();
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private View itemView(int index) {
        // The cached view for this index, null the first time, goes to the adapter, and whatever
        // it returns replaces the cache entry.
        View view = viewAdapter.getItemView(index, itemViews.get(index), null);
        itemViews.put(index, view);
        return view;
    }

    private int getItemHeight() {
        if (itemHeight == 0 && itemsCount() > 0) {
            View view = itemView(0);
            // Unspecified specs give item 0 its natural height, which becomes the row height for
            // every item.
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        // Fallback when there are no items or item 0 measures 0: a 250 px view with 5 visible
        // items gives 50; before layout getHeight() is 0, so this is 0 too.
        return itemHeight != 0 ? itemHeight : getHeight() / visibleItems;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        // Every item is created and measured at its natural size, so the wheel is as wide as its
        // widest item.
        for (int i = 0; i < itemsCount(); i++) {
            View view = itemView(i);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = Math.max(width, view.getMeasuredWidth());
        }
        // For example 40 px rows with 5 visible items ask for 200 px plus padding, and resolveSize
        // then fits this to the parent's spec.
        int height = getItemHeight() * visibleItems;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getItemHeight();
        if (height == 0) {
            return;
        }
        int width = getWidth();
        // Top of the center row: a 200 px view with 40 px rows puts it at 80.
        int top = (getHeight() - height) / 2;
        // One row more than half the visible count on each side, so rows sliding in during a
        // scroll are already drawn: 5 visible items draw current-3 to current+3, limited to
        // existing indexes.
        int half = visibleItems / 2 + 1;
        for (int i = Math.max(0, currentItem - half); i <= currentItem + half && i < itemsCount(); i++) {
            View view = itemView(i);
            // The item views have no parent to lay them out, so each is sized here to the full
            // width and the row height before drawing.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
            canvas.save();
            // Row i sits (i - currentItem) rows from the center row, shifted by the leftover
            // scroll offset.
            canvas.translate(0, top + (i - currentItem) * height + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        // 当前项上下的分隔线
        canvas.drawLine(0, top, width, top, linePaint);
        canvas.drawLine(0, top + height, width, top + height, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes the gesture, so a disabled or empty wheel keeps the
        // touches instead of passing them to its parent.
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        // The scroller's return value decides whether the event is consumed.
        return scroller.onTouchEvent(event);
    }
}
