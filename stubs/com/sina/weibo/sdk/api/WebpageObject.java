/*
 * Stand-in for the Weibo SDK: a web page to share (h its url, j its id, k title, l description).
 */
package com.sina.weibo.sdk.api;

import java.io.ByteArrayOutputStream;

import android.graphics.Bitmap;

public class WebpageObject {
	public String h;
	public String j;
	public String k;
	public String l;
	public byte[] thumbData;

	public void setThumbImage(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		thumbData = out.toByteArray();
	}
}
