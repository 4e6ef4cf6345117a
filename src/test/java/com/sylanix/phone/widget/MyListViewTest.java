package com.sylanix.phone.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import com.sylanix.phone.AppResources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyListViewTest {

	private int refreshes;

	@Test
	public void pullPastHeaderAndReleaseRefreshes() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyListView list = new MyListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c" }));
		activity.setContentView(list);
		list.setonRefreshListener(new MyListView.OnRefreshListener() {
			public void onRefresh() {
				refreshes++;
			}
		});
		View head = list.getAdapter().getView(0, null, list);
		TextView tips = (TextView) head.findViewById(AppResources.IdRes.head_tipsTextView);
		int headHeight = -head.getPaddingTop();
		assertTrue(headHeight > 0);

		// 拉不到头部高度就松开：不刷新
		drag(list, 100, 100 + headHeight);
		assertEquals(0, refreshes);

		drag(list, 100, 100 + 3 * headHeight + 30);
		assertEquals(1, refreshes);
		assertEquals(0, head.getPaddingTop());
		assertEquals("正在刷新...", tips.getText().toString());

		list.onRefreshComplete();
		assertEquals(-headHeight, head.getPaddingTop());
		assertEquals("下拉刷新", tips.getText().toString());
	}

	private static void drag(MyListView list, int fromY, int toY) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, fromY + 3, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
	}
}
