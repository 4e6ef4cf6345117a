/*
 * Shows an array as one-line, centered text rows for a wheel. Item and empty views reuse a
 * recycled TextView when one is passed in. Otherwise a new TextView is built, styled with the
 * current text size. Observers are kept in a DataSetObservable.
 */
package com.sylanix.phone.wheelview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数组滚轮适配器: 每项显示为一行文字
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private static final int DEFAULT_TEXT_SIZE = 24;
    private static final int PADDING = 8;

    private final Context context;
    private final T[] items;
    /**
     * Read when a new TextView is built, so a change affects views created afterwards and not
     * recycled ones.
     */
    private int textSize = DEFAULT_TEXT_SIZE;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    /**
     * @param textSize 文字大小(sp)
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
	public int getItemsCount() {
        return items.length;
    }

    @Override
	public View getItemView(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null rather than throwing.
        if (index < 0 || index >= items.length) {
            return null;
        }
        TextView view = textView(convertView);
        T item = items[index];
        // A null item shows as empty text; any other item shows its toString.
        view.setText(item == null ? "" : item.toString());
        return view;
    }

    @Override
	public View getEmptyView(View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        view.setText("");
        return view;
    }

    private TextView textView(View convertView) {
        // A recycled TextView is reused as is and keeps its existing style and text size.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // PADDING is in dp: at density 2.0, 8 becomes 16 pixels above and below the text.
        int padding = (int) (PADDING * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(1);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return view;
    }

    @Override
	public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
