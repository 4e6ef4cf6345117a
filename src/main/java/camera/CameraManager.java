/*
 * Drives the back camera for scanning. init builds one shared instance from the screen size, and
 * openDriver attaches the first back-facing camera to a surface and reads its preview size.
 * startPreview and stopPreview bracket the time in which frame and focus requests are honoured.
 * Each request arms a callback that delivers one message to the given Handler and then disarms
 * itself, so the caller must request again for every frame or focus cycle.
 */
package camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫描界面的相机：打开后置相机、开始/停止预览，把下一帧预览或一次对焦结果交给指定的 Handler，
 * 并给出屏幕上的扫描框（getFramingRect）和它在预览图像里的位置（getFramingRectInPreview）。
 */
public final class CameraManager {

	/** 对焦完成后隔多久再发对焦消息 */
	private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

	/**
	 * Set once by init; get returns null until init has run.
	 */
	private static CameraManager cameraManager;

	private final Point screenResolution;
	private final boolean portrait;
	private Point cameraResolution;
	private Rect framingRect;
	private Camera camera;
	private boolean previewing;

	private final FrameCallback previewCallback = new FrameCallback();
	private final FocusCallback autoFocusCallback = new FocusCallback();

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	private CameraManager(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
		// Decided once at construction from the screen dimensions; the field is final.
		portrait = screenResolution.x < screenResolution.y;
	}

	/**
	 * 打开第一个后置相机并把预览接到 holder 上；没有后置相机时抛 IOException。
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		// A camera that is already open is kept, and only the surface, orientation and preview
		// size are set again.
		if (camera == null) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			// The loop condition also tests camera == null, so it stops at the first back-facing
			// camera found.
			for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
				Camera.getCameraInfo(i, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					camera = Camera.open(i);
				}
			}
			if (camera == null) {
				throw new IOException("没有可用的后置相机");
			}
		}
		camera.setPreviewDisplay(holder);
		// 竖屏时预览画面转 90 度显示，帧数据本身仍是横向的
		camera.setDisplayOrientation(portrait ? 90 : 0);
		Camera.Size size = camera.getParameters().getPreviewSize();
		// cameraResolution stays null until openDriver has run, and getFramingRectInPreview and
		// the frame callback both read it.
		cameraResolution = new Point(size.width, size.height);
	}

	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			// Releasing the camera ends its preview, so the flag is cleared to let startPreview
			// run again after a reopen.
			previewing = false;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			// The one-shot callback is removed and both handlers are cleared, so no frame or focus
			// message is sent after the preview stops.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewCallback.set(null, 0);
			autoFocusCallback.set(null, 0);
			previewing = false;
		}
	}

	/**
	 * 下一帧预览以消息 what 发给 handler：arg1、arg2 是帧的宽高，obj 是 NV21 数据。
	 */
	public void requestPreviewFrame(Handler handler, int what) {
		// Requests made while the camera is closed or not previewing are dropped, and the handler
		// gets no message.
		if (camera != null && previewing) {
			previewCallback.set(handler, what);
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	/**
	 * 对焦一次，完成后隔 AUTO_FOCUS_INTERVAL_MS 把消息 what 发给 handler。
	 */
	public void requestAutoFocus(Handler handler, int what) {
		if (camera != null && previewing) {
			autoFocusCallback.set(handler, what);
			camera.autoFocus(autoFocusCallback);
		}
	}

	/**
	 * 屏幕上居中的正方形扫描框，边长为屏幕短边的 3/4。
	 */
	public Rect getFramingRect() {
		if (framingRect == null) {
			// Example for a 1080x1920 screen: side = 1080*3/4 = 810, left = (1080-810)/2 = 135,
			// top = (1920-810)/2 = 555, giving (135, 555, 945, 1365). The rectangle is cached, so
			// it always reflects the screen size from construction.
			int side = Math.min(screenResolution.x, screenResolution.y) * 3 / 4;
			int left = (screenResolution.x - side) / 2;
			int top = (screenResolution.y - side) / 2;
			framingRect = new Rect(left, top, left + side, top + side);
		}
		return framingRect;
	}

	/**
	 * 扫描框在预览帧中的位置。竖屏时帧是横向的，屏幕的纵轴对应帧的横轴。
	 */
	public Rect getFramingRectInPreview() {
		Rect frame = getFramingRect();
		int w = cameraResolution.x;
		int h = cameraResolution.y;
		if (portrait) {
			// In portrait, screen y scales to frame x and screen x to frame y. Example: screen
			// 1080x1920, preview 1920x1080 and frame (135,555,945,1365) give left 555*1920/1920 =
			// 555, top 135*1080/1080 = 135, right 1365 and bottom 945.
			return new Rect(frame.top * w / screenResolution.y, frame.left * h / screenResolution.x,
					frame.bottom * w / screenResolution.y, frame.right * h / screenResolution.x);
		}
		return new Rect(frame.left * w / screenResolution.x, frame.top * h / screenResolution.y,
				frame.right * w / screenResolution.x, frame.bottom * h / screenResolution.y);
	}

	/**
	 * Non-static so that onPreviewFrame can read cameraResolution for the message's width and
	 * height.
	 */
	private final class FrameCallback implements Camera.PreviewCallback {
		private Handler handler;
		private int what;

		void set(Handler handler, int what) {
			this.handler = handler;
			this.what = what;
		}

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			if (handler != null) {
				handler.obtainMessage(what, cameraResolution.x, cameraResolution.y, data).sendToTarget();
				// Clearing the handler means each set() delivers at most one frame.
				handler = null;
			}
		}
	}

	private static final class FocusCallback implements Camera.AutoFocusCallback {
		private Handler handler;
		private int what;

		void set(Handler handler, int what) {
			this.handler = handler;
			this.what = what;
		}

		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			if (handler != null) {
				// success is sent as the message obj, and only the message is delayed by
				// AUTO_FOCUS_INTERVAL_MS, not the focus itself.
				handler.sendMessageDelayed(handler.obtainMessage(what, success), AUTO_FOCUS_INTERVAL_MS);
				handler = null;
			}
		}
	}
}
