/*
 * Draws the progress as a whole-number percentage centered over the bar. setProgress recomputes
 * the text, and onDraw paints it in white at 40 px over the standard bar drawing.
 */
package com.sylanix.phone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {

	private String percentText;
	private Paint paint;

	public MyProgressBar(Context context) {
		super(context);
		initPaint();
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	public synchronized void setProgress(int progress) {
		super.setProgress(progress);

		updatePercentText(progress);
	}

	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect rect = new Rect();
		paint.setTextSize(40);
		paint.getTextBounds(percentText, 0, percentText.length(), rect);

		// 使文字在控件中居中
		int x = getWidth() / 2 - rect.centerX();
		int y = getHeight() / 2 - rect.centerY();
		canvas.drawText(percentText, x, y, paint);
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xffffffff);
	}

	private void updatePercentText(int progress) {
		// 百分比显示，自己计算
		int percent = (int) (1f * progress / getMax() * 100);
		percentText = String.valueOf(percent) + "%";
	}

}
