/*
 * Runs ChooseAreaActivity under Robolectric against a small area list written as __area.json in
 * the app's local path, and checks what its three wheels draw and what the confirm and cancel
 * buttons return. Each test first writes or deletes that file, and AreaData's cached list is
 * cleared before and after every test, so the activity reads the file state this test set up.
 * start builds the launch intent and runs the activity through setup. drawn renders a wheel onto a
 * recording canvas. confirm and area turn the finished activity's result into one string that a
 * test can compare.
 */
package com.sylanix.phone.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import com.sylanix.phone.AppResources;
import com.sylanix.phone.utils.AppConfig2;
import com.sylanix.phone.utils.AreaData;
import com.sylanix.phone.wheelview.WheelView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** selArea's province/city/county wheels, started as WebViewActivity.ShowPicker starts them. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAreaActivityTest {
	/**
	 * Two provinces: 11 has one city with two counties, and 44 has three cities in the order 4403,
	 * 4401, 4419. The last of these has an empty county list, so a test can reach a city that has
	 * no counties.
	 */
	static final String AREAS = "[{\"PROVINCE_CODE\":\"11\",\"PROVINCE_NAME\":\"北京\",\"CITYS\":[{\"CITY_CODE\":\"1101\",\"CITY_NAME\":\"北京市\","
			+ "\"COUNTYS\":[{\"COUNTY_CODE\":\"110101\",\"COUNTY_NAME\":\"东城区\"},{\"COUNTY_CODE\":\"110102\",\"COUNTY_NAME\":\"西城区\"}]}]},"
			+ "{\"PROVINCE_CODE\":\"44\",\"PROVINCE_NAME\":\"广东\",\"CITYS\":["
			+ "{\"CITY_CODE\":\"4403\",\"CITY_NAME\":\"深圳\",\"COUNTYS\":[{\"COUNTY_CODE\":\"440304\",\"COUNTY_NAME\":\"福田区\"}]},"
			+ "{\"CITY_CODE\":\"4401\",\"CITY_NAME\":\"广州\",\"COUNTYS\":[{\"COUNTY_CODE\":\"440103\",\"COUNTY_NAME\":\"荔湾区\"},"
			+ "{\"COUNTY_CODE\":\"440104\",\"COUNTY_NAME\":\"越秀区\"}]},{\"CITY_CODE\":\"4419\",\"CITY_NAME\":\"东莞\",\"COUNTYS\":[]}]}]";
	private File areaFile;

	@Before
	public void setUp() throws Exception {
		AppConfig2.init(RuntimeEnvironment.getApplication());
		areaFile = new File(AppConfig2.getLocalPath("__area.json"));
		// The list is cleared here as well as after each test, so a list cached before this class
		// ran cannot hide the file state this test sets up.
		forgetAreas();
	}

	@After
	public void forgetAreas() throws Exception {
		// AreaData keeps the first file it reads for the life of the process
		Field areas = AreaData.class.getDeclaredField("areas");
		areas.setAccessible(true);
		areas.set(null, null);
	}

	private ChooseAreaActivity start(String province, String city, String county) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseAreaActivity.class);
		intent.putExtra("provinceID", province);
		intent.putExtra("cityID", city);
		intent.putExtra("countyID", county);
		// The key is echoed back in the result intent, and confirm checks it against cb9.
		intent.putExtra("key", "cb9");
		intent.putExtra("param", "{\"PROVINCE_CODE\":\"" + province + "\"}");
		// setup() drives the activity through create, start and resume, so the wheels are built
		// before the test reads them.
		return Robolectric.buildActivity(ChooseAreaActivity.class, intent).setup().get();
	}

	private void writeAreas() throws Exception {
		// The local directory may not exist yet in a fresh test environment, so it is created
		// before the file is opened.
		areaFile.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(areaFile);
		out.write(AREAS.getBytes("UTF-8"));
		out.close();
	}

	/** the wheel's drawn items, each inside the wheel's width, and its current item */
	static String drawn(final WheelView wheel) {
		final StringBuilder s = new StringBuilder();
		// createBitmap rejects a zero height, so an unmeasured wheel still gets a one-pixel-high
		// bitmap. Only drawText is recorded, so text is captured in the order the wheel draws it.
		wheel.draw(new Canvas(Bitmap.createBitmap(100, Math.max(1, wheel.getHeight()), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
				// Each item's x must fall within [0, width) of the wheel, which catches text drawn
				// outside the visible wheel.
				assertTrue(text + " drawn at x " + x, x >= 0 && x < wheel.getWidth());
				s.append(text, start, end).append(' ');
			}
		});
		// A city wheel showing 深圳, 广州 and 东莞 with 广州 selected yields "深圳 广州 东莞 @1"; an empty wheel
		// yields "@0".
		return s + "@" + wheel.getCurrentItem();
	}

	static JSONObject confirm(Activity activity) throws Exception {
		// Confirm must finish the activity with RESULT_OK and a result intent that carries the
		// same key and a JSON string under value.
		activity.findViewById(AppResources.IdRes.btn_confirm).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals("cb9", result.getStringExtra("key"));
		return new JSONObject(result.getStringExtra("value"));
	}

	static String area(JSONObject o) throws Exception {
		// getString throws if a key is absent, so every field must be present even when its value
		// is empty.
		return o.getString("PROVINCE_CODE") + o.getString("PROVINCE_NAME") + " " + o.getString("CITY_CODE") + o.getString("CITY_NAME")
				+ " " + o.getString("COUNTY_CODE") + o.getString("COUNTY_NAME");
	}

	@Test
	public void wheelsShowTheGivenAreaAndConfirmReturnsIt() throws Exception {
		writeAreas();
		// 44 is the second province, 4401 is the second of 4403, 4401 and 4419, and 440104 is the
		// second of 440103 and 440104, so every wheel starts at index 1.
		ChooseAreaActivity activity = start("44", "4401", "440104");
		WheelView province = (WheelView) activity.findViewById(AppResources.IdRes.id_province);
		WheelView city = (WheelView) activity.findViewById(AppResources.IdRes.id_city);
		WheelView county = (WheelView) activity.findViewById(AppResources.IdRes.id_district);
		assertEquals("北京 广东 @1", drawn(province));
		assertEquals("深圳 广州 东莞 @1", drawn(city));
		assertEquals("荔湾区 越秀区 @1", drawn(county));
		assertEquals("44广东 4401广州 440104越秀区", area(confirm(activity)));
	}

	@Test
	public void turningAWheelResetsTheWheelsBelow() throws Exception {
		writeAreas();
		ChooseAreaActivity activity = start("44", "4401", "440104");
		WheelView province = (WheelView) activity.findViewById(AppResources.IdRes.id_province);
		WheelView city = (WheelView) activity.findViewById(AppResources.IdRes.id_city);
		WheelView county = (WheelView) activity.findViewById(AppResources.IdRes.id_district);
		// Choosing province 11 rebuilds the city wheel with its single city and the county wheel
		// with that city's counties, both at index 0.
		province.setCurrentItem(0);
		assertEquals("北京市 @0", drawn(city));
		assertEquals("东城区 西城区 @0", drawn(county));
		province.setCurrentItem(1);
		assertEquals("深圳 广州 东莞 @0", drawn(city));
		assertEquals("福田区 @0", drawn(county));
		// City 4419 has no counties, so the county fields come back empty and the area string ends
		// in a trailing space.
		city.setCurrentItem(2);
		assertEquals("44广东 4419东莞 ", area(confirm(activity)));
	}

	@Test
	public void cancelReturnsNothingAndNoAreaDataLeavesEmptyWheels() throws Exception {
		// Without the file there is no area data, and the null IDs give the wheels no item to
		// preselect.
		areaFile.delete();
		ChooseAreaActivity activity = start(null, null, null);
		assertEquals("@0", drawn((WheelView) activity.findViewById(AppResources.IdRes.id_province)));
		assertEquals("@0", drawn((WheelView) activity.findViewById(AppResources.IdRes.id_city)));
		assertEquals("@0", drawn((WheelView) activity.findViewById(AppResources.IdRes.id_district)));
		// Cancel finishes the activity with RESULT_CANCELED and sets no result intent at all.
		activity.findViewById(AppResources.IdRes.btn_cancle).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertNull(shadowOf(activity).getResultIntent());
	}
}
