/*
 * Guide screen that pages through the welcome images listed in the "__WELCOME_IMGS" config value.
 * Each image is decoded from a local file path and scaled to the screen width. Pressing back
 * leaves for WebViewActivity, and the last page's image gets a LeadClickListener. openWebView
 * starts WebViewActivity with a slide animation and finishes this screen, so back from there does
 * not return here.
 */
package com.sylanix.phone.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nl.base.app.BaseActivity;
import com.sylanix.phone.R;
import com.sylanix.phone.utils.AppConfig;
import com.sylanix.phone.utils.AppConfig2;

import java.io.File;

import org.json.JSONArray;

/**
 * @类 名: LeadActivity
 * @描 述: 引导 Activity
 */
public class LeadActivity extends BaseActivity {
	private ViewPager viewPager;
	/**
	 * 引导页图片地址
	 */
	private JSONArray imageUrls;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lead_activity);
		// A missing config value leaves imageUrls null, which the adapter reports as zero pages.
		imageUrls = (JSONArray) AppConfig.getValue("__WELCOME_IMGS");
		viewPager = (ViewPager) this.findViewById(R.id.viewpaper);
		viewPager.setOnPageChangeListener(new PageChangeListener());
		LeadPagerAdapter vadapter = new LeadPagerAdapter();
		viewPager.setAdapter(vadapter);
		viewPager.setCurrentItem(0);

	}

	/**
	 * 响应后退事件
	 */
	@Override
	public void onBackPressed() {
		openWebView();
	}

	/**
	 * 打开 WebViewActivity 并关闭本界面
	 */
	final void openWebView() {

		Intent intent = new Intent();
		intent.setClass(this, WebViewActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		finish();

	}

	/**
	 * 引导页适配器
	 */
	class LeadPagerAdapter extends PagerAdapter {
		/**
		 * getCount refreshes this on each call, and instantiateItem uses it to find the last page.
		 */
		int count;
		final LeadActivity activity = LeadActivity.this;

		private LeadPagerAdapter() {
		}

		@Override
		public int getCount() {
			if (imageUrls == null) {
				this.count = 0;
			} else {
				this.count = imageUrls.length();
			}
			return this.count;
		}

		@Override
		public boolean isViewFromObject(View v, Object o) {

			// Each page's key object is the page view itself, so the identity check matches a page
			// with its view.
			return v.equals(o);
		}

		@Override
		public void destroyItem(ViewGroup v, int pos, Object o) {
			v.removeView((View) o);
		}

		@Override
		public Object instantiateItem(ViewGroup v, int pos) {
			// The page is inflated without attaching it to the pager and is added below, so the
			// returned view is the same object that destroyItem later removes.
			View view = LayoutInflater.from(LeadActivity.this).inflate(R.layout.lead_activity_item, v, false);
			ImageView imageView = (ImageView) view.findViewById(R.id.image_top);
			try {
				imageView.setScaleType(ImageView.ScaleType.MATRIX);
				// If the index or the file fails, the error is logged and the page is still added;
				// loadBitmap returns null on a decode failure, leaving the image empty.
				String imageUrl = imageUrls.getString(pos);
				imageView.setImageBitmap(loadBitmap(AppConfig2.getLocalPath(imageUrl)));
				if (pos == this.count - 1) {
					imageView.setOnClickListener(new LeadClickListener(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			v.addView(view, 0);
			return view;
		}
	}

	/**
	 * @desc 界面关闭时调用  
	 */
	@Override
	protected void onDestroy() {
		// Asks the VM for a garbage collection as the page bitmaps become unreachable.
		System.gc();
		super.onDestroy();
	}

	private Bitmap loadBitmap(String uri) {
		Bitmap bitmap = null;
		try {
			bitmap = decodeScaledBitmap(uri);
		} catch (Exception e) {
		}
		return bitmap;
	}

	/**
	 * 加载图片  并且按屏幕宽度缩放
	 */
	private Bitmap decodeScaledBitmap(String uri) {
		Bitmap bitmap;
		File f = new File(uri);
		// 加载图片获取图片原尺寸
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode reads only the image size and allocates no pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getAbsolutePath(), opts);
		// 获取图片原尺寸
		int width = opts.outWidth;
		int height = opts.outHeight;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int defaultDisplayWidth = dm.widthPixels;
		// When the widths already match, the scaled copy is skipped.
		if (defaultDisplayWidth == width) {
			bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
		} else {
			// For example, a 720-pixel-wide image on a 1080-pixel screen gives a scale of 1.5, so
			// the result is 1080 wide with its height scaled by the same factor.
			float scale = (float) defaultDisplayWidth / width;
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			Bitmap sourceBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
			bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);
		}
		return bitmap;
	}

	/**
	 * 改变页面监听事件
	 */
	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * All three callbacks are empty, so page changes trigger nothing.
		 */
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}
}
