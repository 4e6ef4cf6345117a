/*
 * Drives ScanQRCodeActivity through Robolectric's camera and surface shadows. start can register a
 * back-facing camera, then builds the activity and reports the preview surface as created. frame
 * feeds in one preview image, then runs the decode thread's looper before the main looper, so a
 * decoded result reaches the activity. After every test, closeSurface reports the surface
 * destroyed and removes the registered camera, so a camera added in one test does not appear in
 * the next.
 */
package com.sylanix.phone.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import camera.CameraManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sylanix.phone.AppResources;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScanQRCodeActivityTest {

	private ActivityController<ScanQRCodeActivity> controller;

	/** Starts the scanner the way WebViewActivity does, with a back camera when asked. */
	private ScanQRCodeActivity start(boolean withCamera) {
		if (withCamera) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
			ShadowCamera.addCameraInfo(0, info);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanQRCodeActivity.class).putExtra("key", "cb7");
		controller = Robolectric.buildActivity(ScanQRCodeActivity.class, intent).setup();
		ScanQRCodeActivity activity = controller.get();
		surface(activity, true);
		return activity;
	}

	/** The host creating or destroying the preview surface. */
	private void surface(ScanQRCodeActivity activity, boolean created) {
		SurfaceView view = (SurfaceView) activity.findViewById(AppResources.IdRes.preview_view);
		SurfaceHolder holder = view.getHolder();
		// The shadow's fake holder lists the callbacks the activity registered; calling them
		// directly is what tells the activity that the surface is ready or gone.
		for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			if (created) cb.surfaceCreated(holder); else cb.surfaceDestroyed(holder);
		}
	}

	/** The opened camera delivers one NV21 frame (640x480, its default preview size); waits for the decode. */
	private void frame(ScanQRCodeActivity activity, String qr) throws Exception {
		int w = 640, h = 480;
		// NV21 holds a full-size luminance plane followed by half as many chroma bytes: 640 x 480
		// x 3 / 2 = 460800.
		byte[] nv21 = new byte[w * h * 3 / 2];
		Arrays.fill(nv21, (byte) 200);
		if (qr != null) {
			BitMatrix m = new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 200, 200);
			for (int y = 0; y < 200; y++)
				for (int x = 0; x < 200; x++)
					if (m.get(x, y)) nv21[(y + 140) * w + x + 220] = 10;
		}
		// The Camera is read from CameraManager's private camera field, so the test can invoke the
		// preview callback the activity installed.
		Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
		shadowOf(camera).invokePreviewCallback(nv21);
		// Decoding runs on the decode thread's looper and its result is handled on the main
		// looper, so the two are drained in that order.
		shadowOf(activity.decodeThread.getHandler().getLooper()).idle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void closeSurface() {
		surface(controller.get(), false);
		ShadowCamera.clearCameraInfo();
	}

	@Test
	public void frameWithoutCodeKeepsScanningThenCodeReturnsValueAndMapKey() throws Exception {
		// the host media player accepts the beep
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ScanQRCodeActivity activity = start(true);
		frame(activity, null);
		assertFalse(activity.isFinishing());
		frame(activity, "QR-4711");
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent data = shadowOf(activity).getResultIntent();
		assertEquals("QR-4711", data.getStringExtra("value"));
		assertEquals("cb7", data.getStringExtra("mapKey"));
	}

	@Test
	public void backClosesWithoutResult() throws Exception {
		ScanQRCodeActivity activity = start(true);
		activity.findViewById(AppResources.IdRes.btn_back).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertNull(shadowOf(activity).getResultIntent());
		surface(activity, false);
		controller.pause().stop().destroy();
		// After destroy the decode thread must end; join waits up to two seconds before the check.
		activity.decodeThread.join(2000);
		assertFalse(activity.decodeThread.isAlive());
	}

	@Test
	public void cameraThatFailsToOpenKeepsTheScreenAndLeavesWithoutCrash() {
		ScanQRCodeActivity activity = start(false);
		// With no camera info registered the camera cannot open, so no decode thread is started.
		assertNull(activity.decodeThread);
		assertFalse(activity.isFinishing());
		activity.findViewById(AppResources.IdRes.btn_back).performClick();
		surface(activity, false);
		assertTrue(activity.isFinishing());
	}
}
