/*
 * Runs zxing decoding on its own looper thread: the caller starts the thread, fetches its Handler
 * through getHandler, which blocks until run has created it, and posts preview frames to it. Each
 * frame is cropped to the framing rectangle from CameraManager, binarized and passed to one
 * MultiFormatReader configured once from the hints map. A decoded frame and a frame ending in
 * ReaderException each send one reply to activityHandler.
 */
package decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.sylanix.phone.AppResources.IdRes;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 识别线程：它的 Handler 收到 IdRes.decode（arg1、arg2 为帧宽高，obj 为 NV21 数据）时在扫描框内识别，
 * 把 IdRes.decode_succeeded（obj 为文本）或 IdRes.decode_failed 发回界面的 Handler；IdRes.quit 结束线程。
 */
public final class DecodeThread extends Thread {

	private final Handler activityHandler;
	/**
	 * Filled in the constructor before the thread starts and read once in run.
	 */
	private final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
	/**
	 * Counted down once the handler exists, releasing every getHandler caller.
	 */
	private final CountDownLatch handlerReady = new CountDownLatch(1);
	private Handler handler;

	/**
	 * formats 为空时只识别二维码；characterSet 为空时由 zxing 自行判断编码。
	 */
	public DecodeThread(Handler activityHandler, Collection<BarcodeFormat> formats, String characterSet,
			ResultPointCallback resultPointCallback) {
		this.activityHandler = activityHandler;
		hints.put(DecodeHintType.POSSIBLE_FORMATS,
				formats == null || formats.isEmpty() ? EnumSet.of(BarcodeFormat.QR_CODE) : formats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
	}

	public Handler getHandler() {
		try {
			// Blocks the caller until run has created the handler.
			handlerReady.await();
		} catch (InterruptedException e) {
			// 被打断时不再等待，Handler 可能还没建好
		}
		// Without an interruption the latch guarantees this is not null.
		return handler;
	}

	@Override
	public void run() {
		// The no-argument Handler binds to the current thread's looper, so prepare must come
		// first.
		Looper.prepare();
		// Created and used only on this thread, so it needs no locking.
		final MultiFormatReader reader = new MultiFormatReader();
		reader.setHints(hints);
		handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				if (message.what == IdRes.decode) {
					decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
				} else if (message.what == IdRes.quit) {
					// Ends Looper.loop, so run returns and the thread finishes.
					Looper.myLooper().quit();
				}
			}
		};
		// The handler is assigned before the countdown, so a thread released by the latch sees it.
		handlerReady.countDown();
		Looper.loop();
	}

	private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
		Result result = null;
		try {
			// Crop rectangle in preview-frame coordinates; the luminance source reads only this
			// part of the frame.
			Rect rect = CameraManager.get().getFramingRectInPreview();
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
					rect.left, rect.top, rect.width(), rect.height(), false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// 这一帧里没有二维码
		} finally {
			// Runs after success and failure alike, so no state from this frame carries into the
			// next.
			reader.reset();
		}
		if (result != null) {
			Message.obtain(activityHandler, IdRes.decode_succeeded, result.getText()).sendToTarget();
		} else {
			Message.obtain(activityHandler, IdRes.decode_failed).sendToTarget();
		}
	}
}
