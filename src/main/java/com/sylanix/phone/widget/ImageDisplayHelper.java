package com.sylanix.phone.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.sylanix.phone.AppResources;

/**
 * Call getInstance before display: options is static but is only assigned when the instance is
 * first built.
 */
public class ImageDisplayHelper {
	private static dd.c_2 options;
	public static String uriPrefix = "";

	private static ImageDisplayHelper instance;

	public static ImageDisplayHelper getInstance() {
		if (instance == null) {
			instance = new ImageDisplayHelper();
		}
		return instance;
	}

	private ImageDisplayHelper() {
		options = new dd.c_2.a_2()
		.b(AppResources.DrawableRes.default_ptr_flip)
		.c(AppResources.DrawableRes.img_null)
		.d(AppResources.DrawableRes.img_null)
		.a(Bitmap.Config.RGB_565)
		.b(true).b(true)
		.d(true).e(true)
		.a(new dh.b_2(100))
		.d();
	}


	public static void display(ImageView imageView,String path) {
		String newpath="";
		// A null or empty path is passed on as an empty string.
		if(path != null && !path.isEmpty()){
			// paths without a known scheme are resolved against uriPrefix
			if(path.startsWith("http:") ||
				path.startsWith("drawable:") ||
				path.startsWith("file:") ||
				path.startsWith("content:") ||
				path.startsWith("assets:")
				){
				newpath = path;
			}else{
				// For example, "img/a.png" becomes uriPrefix + "img/a.png". Paths that already
				// start with one of the listed schemes pass through unchanged.
				newpath = uriPrefix + path;
			}
		}else{
			newpath="";
		}
		dd.d_2.a().a(newpath,imageView, options);
		
	}
}
