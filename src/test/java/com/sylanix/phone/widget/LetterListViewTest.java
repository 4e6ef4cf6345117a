package com.sylanix.phone.widget;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import com.sylanix.phone.utils.CommonUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LetterListViewTest {

	@Test
	public void touchReachesListenerWithLetterAndIndexAndReleaseClears() {
		LetterListView view = new LetterListView(RuntimeEnvironment.getApplication());
		final List<String> got = new ArrayList<String>();
		view.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
			public void onTouchingLetterChanged(char s, int index) {
				got.add(s + "" + index);
			}
		});
		int n = LetterListView.LETTERS.length;
		view.layout(0, 0, 40, n * 10);
		touch(view, MotionEvent.ACTION_DOWN, 15);
		touch(view, MotionEvent.ACTION_MOVE, 17);
		// drawing while touched uses both colours
		view.draw(new Canvas(Bitmap.createBitmap(40, n * 10, Bitmap.Config.ARGB_8888)));
		touch(view, MotionEvent.ACTION_MOVE, n * 10 - 5);
		touch(view, MotionEvent.ACTION_UP, n * 10 - 5);
		touch(view, MotionEvent.ACTION_DOWN, n * 10 - 5);
		assertEquals("[A1, #" + (n - 1) + ", #" + (n - 1) + "]", got.toString());
		// every index the city lists group by has its letter
		for (String name : new String[] { "$hot", "beijing", "zhuhai", "北京" }) {
			assertTrue(new String(LetterListView.LETTERS).contains(CommonUtils.firstLetterIndex(name)));
		}
	}

	private static void touch(LetterListView view, int action, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, 20, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}
}
