/*
 * Checks that InfinitePagerAdapter reports Integer.MAX_VALUE pages while forwarding each call to a
 * three-page delegate, with the position reduced modulo the real count. The delegate records every
 * call so the order and the mapped positions can be compared at the end. Position 7 becomes 7 % 3
 * = 1, position 5 becomes 5 % 3 = 2, and startUpdate and finishUpdate pass straight through.
 */
package com.sylanix.phone.antonyt.infiniteviewpager;

import static org.junit.Assert.*;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfinitePagerAdapterTest {

	@Test
	public void positionsMapOntoTheDelegate() {
		// Every delegate call appends a line here in call order.
		final List<String> calls = new ArrayList<String>();
		PagerAdapter pages = new PagerAdapter() {
			public int getCount() {
				return 3;
			}

			public Object instantiateItem(ViewGroup container, int position) {
				calls.add("instantiate " + position);
				return "page" + position;
			}

			public void destroyItem(ViewGroup container, int position, Object object) {
				calls.add("destroy " + position + " " + object);
			}

			public void startUpdate(ViewGroup container) {
				calls.add("start");
			}

			public void finishUpdate(ViewGroup container) {
				calls.add("finish");
			}

			public boolean isViewFromObject(View view, Object object) {
				return false;
			}
		};
		InfinitePagerAdapter adapter = new InfinitePagerAdapter(pages);
		ViewGroup container = new FrameLayout(RuntimeEnvironment.getApplication());
		assertEquals(Integer.MAX_VALUE, adapter.getCount());
		assertEquals(3, adapter.getRealCount());
		adapter.startUpdate(container);
		assertEquals("page1", adapter.instantiateItem(container, 7));
		adapter.destroyItem(container, 5, "page2");
		adapter.finishUpdate(container);
		assertEquals("[start, instantiate 1, destroy 2 page2, finish]", calls.toString());
	}
}
