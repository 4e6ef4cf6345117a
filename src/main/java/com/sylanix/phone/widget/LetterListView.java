/*
 * Draws a vertical index of 28 characters and reports which one the finger is over. onDraw splits
 * the height evenly among LETTERS, and dispatchTouchEvent maps the touch y onto the same slots.
 * The listener is called only when the slot changes, and the touching flag and selectedIndex drive
 * the highlight on the next draw.
 */
package com.sylanix.phone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sylanix.phone.utils.CommonUtils;

public class LetterListView extends View {
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(char s, int index);
	}

	/**
	 * Index positions here are the ones passed to the listener, and the touch math assumes exactly
	 * this array length.
	 */
	public final static char[] LETTERS = { '$', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
			'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '#' };

	private OnTouchingLetterChangedListener listener;

	// 当前字体选中的索引
	private int selectedIndex = -1;

	private Paint paint = new Paint();

	/**
	 * True between ACTION_DOWN and ACTION_UP; while true, onDraw paints the translucent rounded
	 * background.
	 */
	private boolean touching = false;

	private Context context;

	/**
	 * Fixed at 12 dp, converted to pixels once in each constructor.
	 */
	int textSize;

	// setOnTouchingLetterChangedListener 监听器
	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	public LetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		textSize = CommonUtils.dipToPx(this.context, 12.0F);
	}

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		textSize = CommonUtils.dipToPx(this.context, 12.0F);
	}

	public LetterListView(Context context) {
		super(context);
		this.context = context;
		textSize = CommonUtils.dipToPx(this.context, 12.0F);
	}

	// 重绘背景和字母
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 获取焦点改变背景颜色.
		int height = getHeight();
		int width = getWidth();
		// Integer division drops the remainder; with height 570, each slot is 20 px and the last
		// 10 px stay unused.
		int singleHeight = height / LETTERS.length;// 获取每一个字母的高度

		// Covers the whole view, so the highlight spans every letter slot.
		RectF oval = new RectF(0, 0, width, height);
		if (touching) {
			paint.setColor(Color.parseColor("#40000000"));
			canvas.drawRoundRect(oval, 15, 15, paint);
		}

		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(Color.GRAY);
			paint.setTypeface(Typeface.DEFAULT);
			paint.setTextSize(textSize);
			paint.setAntiAlias(true);

			// 选中的状态
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399FF"));
				paint.setFakeBoldText(true);
			}
			// x坐标等于中间-字符串宽度的一半.
			float xPos = width / 2 - paint.measureText(String.valueOf(LETTERS[i])) / 2;

			// The baseline sits at the bottom of slot i; with 20 px slots, letter 0 is drawn at y
			// 20 and letter 2 at y 60.
			float yPos = singleHeight * i + singleHeight;// 字母的y坐标（基线）
			canvas.drawText(String.valueOf(LETTERS[i]), xPos, yPos, paint);
			// The reset clears the bold flag and selected color so they do not carry over to the
			// next letter.
			paint.reset();// 重置画笔
		}
	}

	/**
	 * Handles touches here without calling super and always returns true, so onTouchEvent and any
	 * touch listener are not reached through this path.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// 初始化值
		final int action = event.getAction();
		final float y = event.getY();
		// 算出手势的Y坐标占据总高度的百分比，再乘以字母个数，可以获取当前手势所在字母索引
		final int oldSelectedIndex = selectedIndex;
		final OnTouchingLetterChangedListener listener = this.listener;
		// Maps y to a slot index; with height 560, y 45 gives 45/560*28 = 2.25, which truncates to
		// 2 ('B').
		final int currentSelectedIndex = (int) (y / getHeight() * LETTERS.length);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			// With no listener set, the selection is not updated either, so no letter is
			// highlighted.
			if (oldSelectedIndex != currentSelectedIndex
					&& listener != null) {
				// Touches above or below the view give indices outside the array, and these are
				// ignored.
				if (currentSelectedIndex >= 0 && currentSelectedIndex < LETTERS.length) {
					listener.onTouchingLetterChanged(LETTERS[currentSelectedIndex], currentSelectedIndex);
					selectedIndex = currentSelectedIndex;
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (oldSelectedIndex != currentSelectedIndex
					&& listener != null) {
				if (currentSelectedIndex >= 0
						&& currentSelectedIndex < LETTERS.length) {
					listener.onTouchingLetterChanged(LETTERS[currentSelectedIndex], currentSelectedIndex);
					selectedIndex = currentSelectedIndex;
					invalidate();
				}
			}
			break;
		// Lifting the finger clears both the background and the highlight.
		case MotionEvent.ACTION_UP:
			touching = false;
			selectedIndex = -1;
			invalidate();
			break;
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
