/*
 * Shows one ImageView dot per page in a horizontal row and marks the selected page with a second
 * drawable. setPageCount adds or removes child dots to match the count and then selects page 0,
 * while setSelect and updateSelection only swap drawables. When the attributes are missing, plain
 * blue and yellow color drawables are used. Each drawable instance is shared by every dot that
 * shows it.
 */
package com.sylanix.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylanix.phone.R;

public class PageIndicatorView extends LinearLayout {

	private Drawable normalDot;
	private Drawable selectedDot;

	private int pageCount;
	private int currentPage;
	private int dotSpace;

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
		normalDot = attributes.getDrawable(R.styleable.PageIndicatorView_nromalDot);
		selectedDot = attributes.getDrawable(R.styleable.PageIndicatorView_selectedDot);
		dotSpace = attributes.getDimensionPixelSize(R.styleable.PageIndicatorView_dotSpace, 0);
		// Fallbacks when the layout omits the drawables.
		if (normalDot == null) {
			this.normalDot = new ColorDrawable(Color.BLUE);
		}
		if (selectedDot == null) {
			this.selectedDot = new ColorDrawable(Color.YELLOW);
		}
		attributes.recycle();
		this.setOrientation(LinearLayout.HORIZONTAL);
	}

	private void updateDotCount() {
		int dotCount = this.getChildCount();

		// Adds or removes dots to match pageCount; for example, 5 dots with pageCount 3 removes 2.
		if (dotCount != this.pageCount) {
			if (this.pageCount > dotCount) {

				addDots(this.pageCount - dotCount);
			} else if (this.pageCount < dotCount) {

				removeDots(dotCount - this.pageCount);
			}
		}
	}

	private void addDots(int number) {
		if (number > 0) {
			for (int index = 0; index < number; index++) {
				ImageView dotView = new ImageView(this.getContext());
				// dotSpace is applied on both sides, so adjacent dots are 2 * dotSpace apart.
				dotView.setPadding(dotSpace, 0, dotSpace, 0);
				LayoutParams params = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				dotView.setImageDrawable(normalDot);
				this.addView(dotView, params);
			}
		}
	}

	private void removeDots(int number) {
		if (number > 0) {
			// Removes from the start of the row and never asks for more children than exist.
			this.removeViews(0, this.getChildCount() < number ? this
					.getChildCount() : number);
		}
	}

	public void setPageCount(int count) {
		this.pageCount = count;
		updateDotCount();
		setSelect(0);
	}

	public void setSelect(int selectIndex) {
		// An out-of-range index keeps the previous currentPage, but the loop below then sets every
		// dot to normal because no index matches.
		if (selectIndex >= 0 && selectIndex < this.pageCount) {
			this.currentPage = selectIndex;
		}
		for (int index = 0; index < this.pageCount; index++) {
			if (index == selectIndex) {

				setDotDrawable((ImageView) this.getChildAt(index),
						selectedDot);
			} else {

				setDotDrawable((ImageView) this.getChildAt(index),
						normalDot);
			}
		}
	}

	public void updateSelection(int lastSelectionIndex,int newSelectionIndex)
	{
		// Touches only the two given dots and does not change currentPage, so getCurrentPage still
		// reports the value from setSelect.
		for (int index = 0; index < this.pageCount; index++) {
			if (index == lastSelectionIndex) {

				setDotDrawable((ImageView) this.getChildAt(index),
						normalDot);
			} else if(index == newSelectionIndex){

				setDotDrawable((ImageView) this.getChildAt(index),
						selectedDot);
			}
		}
	}
	
	private void setDotDrawable(ImageView view,Drawable drawable)
	{
		if(view != null)
		{
			// The identity check skips setting the drawable again when a dot already shows it.
			if(view.getDrawable() != drawable)
			{
				view.setImageDrawable(drawable);
			}
		}
	}
	
	public int getCurrentPage()
	{
		return currentPage;
	}
}
