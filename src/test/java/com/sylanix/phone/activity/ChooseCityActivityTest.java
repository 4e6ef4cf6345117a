/*
 * Runs the single-choice ChooseCityActivity and the multiple-choice ChooseCityMultyActivity on a
 * comboDialog-style param, and checks which rows are marked and what a row click or the confirm
 * button returns. start puts the callback key cb7 and the optional param on the intent. row builds
 * one row from the adapter and gives its name, with a trailing * when its check mark is visible.
 * rows joins all of them.
 */
package com.sylanix.phone.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.sylanix.phone.AppResources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The comboDialog screens, started as WebViewActivity starts them. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityActivityTest {
	/**
	 * isMuti "0" selects single choice, and the current key 02 is the row to mark, so 上海 shows as
	 * marked.
	 */
	static final String PARAM = "{\"isMuti\":\"0\",\"title\":\"城市\",\"current\":{\"key\":\"02\"},\"data\":["
			+ "{\"key\":\"01\",\"value\":\"北京\"},{\"key\":\"02\",\"value\":\"上海\"},{\"key\":\"03\",\"value\":\"广州\"}]}";

	static <T extends Activity> T start(Class<T> cls, String param) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		intent.putExtra("key", "cb7");
		if (param != null) {
			intent.putExtra("param", param);
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static String row(ListView list, int position) {
		// Builds a fresh row view with no view to reuse, so the mark reflects the adapter's state
		// for that position.
		View row = list.getAdapter().getView(position, null, list);
		boolean marked = row.findViewById(AppResources.IdRes.iv_check).getVisibility() == View.VISIBLE;
		return ((TextView) row.findViewById(AppResources.IdRes.tv_name)).getText() + (marked ? "*" : "");
	}

	static String rows(ListView list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			s.append(row(list, i)).append(' ');
		}
		// trim drops the space after the last row, so an empty adapter yields "".
		return s.toString().trim();
	}

	@Test
	public void singleListMarksCurrentAndClickReturnsTheRow() {
		ChooseCityActivity activity = start(ChooseCityActivity.class, PARAM);
		ListView list = (ListView) activity.findViewById(AppResources.IdRes.simple_list);
		assertEquals("城市", ((TextView) activity.findViewById(AppResources.IdRes.title_textview)).getText().toString());
		assertEquals("北京 上海* 广州", rows(list));
		// btn_add, the confirm button, is hidden in single-choice mode, where a row click alone
		// returns the choice.
		assertEquals(View.GONE, activity.findViewById(AppResources.IdRes.btn_add).getVisibility());
		list.performItemClick(null, 2, 2);
		ShadowActivity shadow = shadowOf(activity);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		Intent result = shadow.getResultIntent();
		assertEquals("03", result.getStringExtra("key"));
		assertEquals("广州", result.getStringExtra("value"));
		// The intent's key extra comes back as mapKey, while key and value hold the chosen row's
		// own key and text.
		assertEquals("cb7", result.getStringExtra("mapKey"));
	}

	@Test
	public void singleListWithoutParamIsEmptyAndBackCloses() {
		ChooseCityActivity activity = start(ChooseCityActivity.class, null);
		ListView list = (ListView) activity.findViewById(AppResources.IdRes.simple_list);
		assertEquals(0, list.getAdapter().getCount());
		activity.findViewById(AppResources.IdRes.btn_back).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}

	@Test
	public void multipleListTogglesMarksAndConfirmJoinsThem() {
		// The quoted "0" matches only the isMuti value, because row keys such as "01" contain more
		// characters; the replacement turns the list into multiple choice.
		ChooseCityMultyActivity activity = start(ChooseCityMultyActivity.class, PARAM.replace("\"0\"", "\"1\""));
		ListView list = (ListView) activity.findViewById(AppResources.IdRes.simple_list);
		View confirm = activity.findViewById(AppResources.IdRes.btn_add);
		assertEquals(View.VISIBLE, confirm.getVisibility());
		list.performItemClick(null, 0, 0);
		// Row 1 started out marked as current, so this click unmarks it, while rows 0 and 2 become
		// marked.
		list.performItemClick(null, 1, 1);
		list.performItemClick(null, 2, 2);
		assertEquals("北京* 上海 广州*", rows(list));
		confirm.performClick();
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// Marked rows are joined with commas in list order.
		assertEquals("01,03", result.getStringExtra("key"));
		assertEquals("北京,广州", result.getStringExtra("value"));
		assertEquals("cb7", result.getStringExtra("mapKey"));

		// Only the current entry ends in "02"}, so only it becomes 09, which matches no row. With
		// nothing marked, confirm returns an empty key and value.
		activity = start(ChooseCityMultyActivity.class, PARAM.replace("\"02\"}", "\"09\"}"));
		activity.findViewById(AppResources.IdRes.btn_add).performClick();
		result = shadowOf(activity).getResultIntent();
		assertEquals("", result.getStringExtra("key"));
		assertEquals("", result.getStringExtra("value"));
		assertEquals("cb7", result.getStringExtra("mapKey"));
	}
}
