/*
 * Adds pull-to-refresh to a ListView. A header row is inflated and measured, then hidden with a
 * negative top padding equal to its height. When the list is at its top, dragging moves through
 * pull and release states that grow the header, and lifting in the release state switches to
 * refreshing and calls the listener. The caller must call onRefreshComplete to hide the header
 * again. None of this runs until setonRefreshListener sets refreshable.
 */
package com.sylanix.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylanix.phone.R;

import java.util.Date;

public class MyListView extends ListView implements AbsListView.OnScrollListener {
	

	private final static String TAG = "listview";
	private final static int STATE_RELEASE = 0;
	private final static int STATE_PULL = 1;
	private final static int STATE_REFRESHING = 2;
	private final static int STATE_DONE = 3;
	private final static int STATE_DISABLED = 4;

	/**
	 * Shares the value 3 with STATE_DONE, so the two states are indistinguishable, and
	 * updateHeaderState runs the DONE branch for a NORMAL state.
	 */
	private final static int STATE_NORMAL = 3;
	private LayoutInflater inflater;
	private LinearLayout headView;
	private TextView tipsView;
	private TextView lastUpdatedView;
	private ImageView arrowImageView;
	private ProgressBar progressBar;

	private RotateAnimation flipAnimation;
	private RotateAnimation reverseFlipAnimation;
	
	/**
	 * Set once a drag starts while the first visible item is 0; startY records where that drag
	 * began.
	 */
	private boolean isPulling;
	private int headWidth;
	private int headHeight;
	private int startY;
	/**
	 * The first visible position from onScroll; 0 means the header row is at the top.
	 */
	private int scrollPosition;
	private int state;

	/**
	 * Set when entering the release state, so the next return to pull plays the reverse arrow
	 * rotation.
	 */
	private boolean isBack;

	private OnRefreshListener refreshListener;

	private boolean refreshable;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		inflater = LayoutInflater.from(context);

		headView = (LinearLayout) inflater.inflate(
				R.layout.head, null);
		arrowImageView = (ImageView) headView
				.findViewById(R.id.head_arrowImageView);
		arrowImageView.setMinimumWidth(70);
		arrowImageView.setMinimumHeight(50);
		progressBar = (ProgressBar) headView
				.findViewById(R.id.head_progressBar);
		tipsView = (TextView) headView
				.findViewById(R.id.head_tipsTextView);
		lastUpdatedView = (TextView) headView
				.findViewById(R.id.head_lastUpdatedTextView);

		// The header is measured by hand before any layout pass so that its height is known for
		// hiding it.
		measureHeader(headView);
		headHeight = headView.getMeasuredHeight();
		headWidth = headView.getMeasuredWidth();

		// A negative top padding equal to its height pushes the header's content out of view;
		// pulling reduces this padding.
		headView.setPadding(0, headHeight * (-1), 0, 0);
		headView.invalidate();

		// The header is added as a non-selectable row.
		addHeaderView(headView, null, false);
		setOnScrollListener(this);

		// 箭头翻转动画
		flipAnimation = new RotateAnimation(0, 180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);

		reverseFlipAnimation = new RotateAnimation(180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(200);
		reverseFlipAnimation.setFillAfter(true);

		state = STATE_NORMAL;
		refreshable = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		scrollPosition = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	public MyListView(Context context) {
		super(context);
		init(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events are always passed to super afterwards, so normal list scrolling keeps working
		// during a pull.
		if (refreshable) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (scrollPosition == 0 && !isPulling) {

					isPulling = true;
					startY = (int) event.getY();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				
				onMove(event);
				break;
			case MotionEvent.ACTION_UP:
				if (state != STATE_REFRESHING && state != STATE_DISABLED) {
					if (state == STATE_PULL) {
						// Letting go short of the threshold sets NORMAL, which runs the DONE
						// branch and hides the header again.
						state = STATE_NORMAL;
						updateHeaderState();
					}
					if (state == STATE_RELEASE) {
						state = STATE_REFRESHING;
						updateHeaderState();
						notifyRefresh();
					}
				}
				isPulling = false;
				isBack = false;
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The finger's travel is divided by 3 before it moves the header. With headHeight 60, a 120 px
	 * drag leaves a padding of -60 + 40 = -20 (pull), and a 180 px drag reaches 60 >= 60, which
	 * switches to release with padding 0.
	 */
	private void onMove(MotionEvent event) {
		int currentY = (int) event.getY();
		if (!isPulling && scrollPosition == 0) {
			isPulling = true;
			startY = currentY;
		}
		if (state != STATE_REFRESHING && isPulling && state != STATE_DISABLED) {
			if (state == STATE_RELEASE) {
				// Keeps the list pinned to the top while the header grows.
				setSelection(0);
				if ((currentY - startY) / 3 < headHeight && (currentY - startY) > 0) {
					state = STATE_PULL;
					updateHeaderState();
				} else if (currentY - startY <= 0) {
					state = STATE_NORMAL;
					updateHeaderState();
				}

			}
			if (state == STATE_PULL) {
				setSelection(0);
				if ((currentY - startY) / 3 >= headHeight) {
					state = STATE_RELEASE;
					isBack = true;
					updateHeaderState();
				} else if (currentY - startY <= 0) { 
					state = STATE_NORMAL;
					updateHeaderState();
				}

			}
			// A NORMAL state with downward travel becomes PULL within the same event, so the
			// padding update below applies at once.
			if (state == STATE_NORMAL) {
				if ((currentY - startY) > 0) {
					state = STATE_PULL;
					updateHeaderState();
				}
			}

			if (state == STATE_PULL) {
				headView.setPadding(0, -1 * headHeight
						+ (currentY - startY) / 3, 0, 0);

			}

			if (state == STATE_RELEASE) {
				headView.setPadding(0, (currentY - startY) / 3 - headHeight, 0,
						0);
			}
		}
	}

	/**
	 * Shows the arrow, spinner and texts that match the state. STATE_DISABLED has no branch, so
	 * the header is left unchanged.
	 */
	private void updateHeaderState() {
		switch (state) {
		case STATE_RELEASE:
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsView.setVisibility(View.VISIBLE);
			lastUpdatedView.setVisibility(View.VISIBLE);

			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(flipAnimation);

			// text modify
			tipsView.setText(getResources().getString(
					R.string.pull_undo_fresh));
			break;
		case STATE_PULL:

			progressBar.setVisibility(View.GONE);
			tipsView.setVisibility(View.VISIBLE);
			lastUpdatedView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);
			// text modify
			if (isBack) {
				isBack = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(reverseFlipAnimation);
				// text modify
				tipsView.setText(getResources().getString(
						R.string.pull_down_fresh));
			} else {
				tipsView.setText(getResources().getString(
						R.string.pull_down_fresh));
			}
			break;

		case STATE_REFRESHING:
			// Zero padding shows the whole header while the refresh runs.
			headView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsView.setText(getResources().getString(
					R.string.pull_freshing));
			lastUpdatedView.setVisibility(View.VISIBLE);
			break;
		case STATE_DONE:
			headView.setPadding(0, headHeight * (-1), 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView
					.setImageResource(R.drawable.fresh_arrow);
			tipsView.setText(getResources().getString(
					R.string.pull_down_fresh));
			lastUpdatedView.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Enables the pull logic in onTouchEvent, which stays inert until this is called.
	 */
	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		refreshable = true;
	}

	public interface OnRefreshListener {
		public void onRefresh();
	}

	/**
	 * Must follow each refresh: it hides the header, stamps the last-updated time, and leaves a
	 * state equal to NORMAL so the next drag can start.
	 */
	public void onRefreshComplete() {
		state = STATE_DONE;
		lastUpdatedView.setText(getResources().getString(
				R.string.pull_recently_fresh)
				+ new Date().toLocaleString());
		updateHeaderState();
	}

	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * Measures the header with no width limit and at its natural height, unless the layout params
	 * give a positive fixed height.
	 */
	private void measureHeader(View headView) {
		ViewGroup.LayoutParams params = headView.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int height;
		int tempHeight = params.height;
		if (tempHeight > 0) {
			height = MeasureSpec.makeMeasureSpec(tempHeight, MeasureSpec.EXACTLY);
		} else {
			height = MeasureSpec.makeMeasureSpec(0,	MeasureSpec.UNSPECIFIED);
		}
		headView.measure(width, height);
	}

	/**
	 * An overload, not an override of setAdapter(ListAdapter), so only calls whose argument is
	 * typed as BaseAdapter stamp the time text.
	 */
	public void setAdapter(BaseAdapter adapter) {
		lastUpdatedView.setText(getResources().getString(
				R.string.pull_recently_fresh)
				+ new Date().toLocaleString());
		super.setAdapter(adapter);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);
		// When the view gets shorter and has rows, the selection jumps to the end of the list.
		if (h < oldh && getCount() > 0) {
			setSelection(getCount());
		}
	}

}
