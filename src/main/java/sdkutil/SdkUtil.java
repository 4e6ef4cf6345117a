/*
 * Helpers for share and login screens: PNG bytes of a bitmap, a one-button result dialog kept in a
 * static field for dismissDialog, and short toasts.
 */
package sdkutil;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * 分享与第三方登录的辅助方法
 */
public class SdkUtil {
	private static Dialog dialog;

	/**
	 * PNG bytes of the bitmap; with recycle the bitmap is recycled afterwards.
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (recycle) {
			// Recycled only after compress has read its pixels.
			bitmap.recycle();
		}
		return out.toByteArray();
	}

	public static void showResultDialog(Context context, String msg, String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setNegativeButton(android.R.string.ok, null);
		// Replaces the stored dialog, so dismissDialog reaches only the latest one.
		dialog = builder.create();
		dialog.show();
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Closes the dialog that showResultDialog last opened, if it is still showing.
	 */
	public static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
