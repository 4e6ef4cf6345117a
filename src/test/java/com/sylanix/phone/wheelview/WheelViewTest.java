package com.sylanix.phone.wheelview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WheelView with ArrayWheelAdapter. */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	@Test
	public void drawsItemsAndADragMovesTheCurrentItem() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WheelView wheel = new WheelView(activity);
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(activity, new String[] {"甲", "乙", "丙", "丁", "戊"}));
		wheel.setVisibleItems(3);
		activity.setContentView(wheel, new FrameLayout.LayoutParams(200, FrameLayout.LayoutParams.WRAP_CONTENT));
		final List<String> changes = new ArrayList<String>();
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onWheelChanged(WheelView w, int oldValue, int newValue) {
				changes.add(oldValue + ">" + newValue);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		int itemHeight = wheel.getHeight() / 3;
		assertTrue(itemHeight > 0);

		final StringBuilder drawn = new StringBuilder();
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, wheel.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
				assertTrue(text + " drawn at x " + x, x >= 0 && x < 200);
				drawn.append(text, start, end);
			}
		};
		wheel.draw(canvas);
		assertEquals("甲乙丙", drawn.toString());

		long t = SystemClock.uptimeMillis();
		float y = wheel.getHeight() / 2f;
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		for (int i = 1; i <= 10; i++) {
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, y - i * itemHeight * 0.23f, 0));
		}
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 100, y - 2.3f * itemHeight, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(2, wheel.getCurrentItem());
		assertEquals("[0>1, 1>2]", changes.toString());
		assertEquals(0, wheel.scrollingOffset);

		// a quick flick goes on after the finger leaves, up to the last item
		t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y - 0.2f * itemHeight, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y - 0.4f * itemHeight, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_UP, 100, y - 0.4f * itemHeight, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(4, wheel.getCurrentItem());
		assertEquals("[0>1, 1>2, 2>3, 3>4]", changes.toString());
		assertEquals(0, wheel.scrollingOffset);
	}
}
