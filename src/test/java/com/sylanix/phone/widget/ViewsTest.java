package com.sylanix.phone.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import com.sylanix.phone.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

	@Test
	public void pageIndicatorDotsFollowCountAndSelection() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.nromalDot, "@android:color/black")
				.addAttribute(R.attr.selectedDot, "@drawable/fresh_arrow")
				.addAttribute(R.attr.dotSpace, "@dimen/dp_5").build();
		PageIndicatorView view = new PageIndicatorView(activity, attrs);
		view.setPageCount(3);
		assertEquals(3, view.getChildCount());
		assertEquals("SNN", dots(view));
		assertEquals(5, view.getChildAt(1).getPaddingLeft());
		assertEquals(Color.BLACK, ((ColorDrawable) ((ImageView) view.getChildAt(1)).getDrawable()).getColor());
		view.setSelect(2);
		assertEquals("NNS", dots(view));
		view.setPageCount(1);
		assertEquals("S", dots(view));

		PageIndicatorView plain = new PageIndicatorView(activity, null);
		plain.setPageCount(2);
		assertEquals(Color.BLUE, ((ColorDrawable) ((ImageView) plain.getChildAt(1)).getDrawable()).getColor());
		assertEquals(Color.YELLOW, ((ColorDrawable) ((ImageView) plain.getChildAt(0)).getDrawable()).getColor());
	}

	private static String dots(PageIndicatorView view) {
		String s = "";
		for (int i = 0; i < view.getChildCount(); i++) {
			s += ((ImageView) view.getChildAt(i)).getDrawable() instanceof BitmapDrawable ? "S" : "N";
		}
		return s;
	}

	@Test
	public void roundImageViewRoundsBitmapWithRadiusFromWidth() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RoundImageView view = new RoundImageView(activity, null);
		view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		ShadowCanvas.RoundRectPaintHistoryEvent wide = draw(view, 100);
		assertEquals(100f, wide.right, 0f);
		assertEquals(10f, wide.rx, 0f);
		assertEquals(5f, draw(view, 20).rx, 0f);
		// 非位图的图片按普通ImageView绘制
		view.setImageDrawable(new ColorDrawable(Color.RED));
		assertNull(draw(view, 100));
	}

	private static ShadowCanvas.RoundRectPaintHistoryEvent draw(View view, int size) {
		view.layout(0, 0, size, size);
		Canvas canvas = new Canvas(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		return shadowOf(canvas).getRoundRectPaintHistoryCount() == 0 ? null : shadowOf(canvas).getLastDrawnRoundRect();
	}

	@Test
	public void galleryFlingMovesOneItem() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MGallery gallery = new MGallery(activity, null);
		gallery.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c", "d" }));
		activity.setContentView(gallery);
		gallery.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		gallery.layout(0, 0, 300, 100);
		fling(gallery, 200, 100);
		assertEquals(1, gallery.getSelectedItemPosition());
		fling(gallery, 100, 200);
		assertEquals(0, gallery.getSelectedItemPosition());
	}

	private static void fling(MGallery gallery, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		gallery.onFling(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0),
				MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, toX, 50, 0), 9000 * Math.signum(toX - fromX), 0);
		for (int i = 0; i < 100; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(20));
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	@Test
	public void progressBarDrawsPercent() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyProgressBar bar = new MyProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		bar.setMax(200);
		bar.setProgress(30);
		bar.layout(0, 0, 200, 20);
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888));
		bar.draw(canvas);
		assertEquals("15%", shadowOf(canvas).getDrawnTextEvent(shadowOf(canvas).getTextHistoryCount() - 1).text);
	}
}
