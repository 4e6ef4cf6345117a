package com.sylanix.phone.widget.advertise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylanix.phone.AppResources;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {

	@Test
	public void threeAdsPageWrapClickAndAutoAdvance() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdView adView = new AdView(activity);
		activity.setContentView(adView);
		final List<Integer> clicks = new ArrayList<Integer>();
		adView.setOnPageClickListener(new AdView.OnAdClickListener() {
			public void onAdClick(int index) {
				clicks.add(index);
			}
		});
		adView.setAdInfos(ads("一", "二", "三"));
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) adView.findViewById(AppResources.IdRes.view_pager);
		assertState(adView, 0, "一");
		assertEquals(0, pager.getCurrentItem());

		// auto-advance: one page per interval, wrapping after the third ad
		for (int page = 1; page <= 3; page++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
			assertEquals(page - 1, pager.getCurrentItem());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
			assertEquals(page, pager.getCurrentItem());
		}
		assertState(adView, 0, "一");
		pager.setCurrentItem(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertState(adView, 2, "三");

		// a click on a page reports the index of the ad it shows
		for (int i = 0; i < pager.getChildCount() && clicks.isEmpty(); i++) {
			View page = pager.getChildAt(i);
			if (page.getTag().equals(2)) {
				page.performClick();
			}
		}
		assertEquals("[2]", clicks.toString());

		// one ad: a single page and no auto-advance
		adView.setAdInfos(ads("独"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
		assertState(adView, 0, "独");
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	private static ArrayList<AdInfo> ads(String... titles) {
		ArrayList<AdInfo> ads = new ArrayList<AdInfo>();
		for (String t : titles) {
			AdInfo ad = new AdInfo();
			ad.title = t;
			ad.imageUrl = String.valueOf(AppResources.DrawableRes.img_default_banner_lodading);
			ads.add(ad);
		}
		return ads;
	}

	private static void assertState(AdView adView, int on, String title) {
		assertEquals(title, ((TextView) adView.findViewById(AppResources.IdRes.title)).getText().toString());
		LinearLayout dots = (LinearLayout) adView.findViewById(AppResources.IdRes.indicators);
		Object checked = adView.getResources().getDrawable(AppResources.DrawableRes.banner_checked).getConstantState();
		Object normal = adView.getResources().getDrawable(AppResources.DrawableRes.banner_normal).getConstantState();
		for (int i = 0; i < dots.getChildCount(); i++) {
			assertSame(i == on ? checked : normal, dots.getChildAt(i).getBackground().getConstantState());
		}
	}
}
