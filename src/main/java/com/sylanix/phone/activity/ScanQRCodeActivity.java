/*
 * Shows a camera preview, passes frames to a DecodeThread and returns a decoded QR value to the
 * calling activity. The camera opens only when the preview surface is created: surfaceCreated
 * calls initCamera, which starts the decode thread the first time, starts the preview and asks for
 * a frame through restartPreview. The state field controls restartPreview, which only acts in
 * SUCCESS, so every caller sets SUCCESS just before calling it. finishWithResult either reports an
 * empty result and scans again, or puts the value into the result and finishes. When the surface
 * is destroyed, scanning is marked DONE, the driver is closed and a quit request goes to the
 * decode thread.
 */
package com.sylanix.phone.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.Toast;

import camera.CameraManager;
import decode.DecodeThread;

import com.sylanix.phone.AppResources.IdRes;
import com.sylanix.phone.AppResources.LayoutRes;
import com.sylanix.phone.AppResources.StringRes;
import com.sylanix.phone.zte.qr_code.zxing.view.ViewfinderResultCallback;
import com.sylanix.phone.zte.qr_code.zxing.view.ViewfinderView;

import java.io.IOException;

public class ScanQRCodeActivity extends Activity implements
        SurfaceHolder.Callback {

	/** 可能的扫描状态 */
	enum ScanState {
		/**
		 * PREVIEW means a frame request is pending, SUCCESS lets restartPreview ask for the next
		 * frame, and DONE is set by quitSync so that restartPreview does nothing.
		 */
		PREVIEW, SUCCESS, DONE
	}

	/** 震动时长 */
	private static final long VIBRATE_DURATION = 200L;

	/** 二维码识别结果处理 */
	private Handler handler = new ScanHandler(this);

	ScanState state;
	/**
	 * Created once in initCamera and kept when the surface is recreated; its handler receives the
	 * decode and quit requests.
	 */
	DecodeThread decodeThread;
	SurfaceView previewView;
	SurfaceHolder surfaceHolder;
	ProgressDialog progressDialog;

	/** 扫描界面UI控件 start */
	private ViewfinderView viewfinderView;
	private Button backButton;

	/** 扫描界面UI控件 end */
	private String extraKey;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.scan_qrcode);

		readIntentExtras();
		initialize();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// The "key" extra is returned as "mapKey" in the result intent; it stays null when
				// the activity was started without extras.
				extraKey = bundle.getString("key");
			}
		}
	}

	private void initialize() {
		// 初始化相机
		CameraManager.init(getApplication());

		findViews();
		setListeners();
		// Must follow findViews, because that is where surfaceHolder is assigned.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	private void findViews() {
		viewfinderView = (ViewfinderView) findViewById(IdRes.viewfinder_view);
		previewView = (SurfaceView) findViewById(IdRes.preview_view);
		backButton = (Button) findViewById(IdRes.btn_back);
		surfaceHolder = previewView.getHolder();
	}

	private void setListeners() {
		backButton.setOnClickListener(new ScanBackListener(this));
		// Registering this activity as the holder callback is what starts the camera:
		// surfaceCreated calls initCamera.
		surfaceHolder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume decodeThread is still null, so scanning waits for surfaceCreated; on
		// later resumes the existing thread is asked for a new frame.
		if (decodeThread != null) {
			state = ScanState.SUCCESS;
			restartPreview();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 结束识别线程
		if (decodeThread != null) {
			// Posts a quit message to the decode thread's handler; nothing is sent if the camera
			// never opened.
			Message.obtain(decodeThread.getHandler(), IdRes.quit).sendToTarget();
		}
	}

	public void finishWithResult(String value) {
		// A null or empty value shows the failure toast and sets SUCCESS so restartPreview
		// requests a fresh frame; the activity stays open.
		if (TextUtils.isEmpty(value)) {
			Toast.makeText(ScanQRCodeActivity.this, getResources().getString(StringRes.toast_friend_detail_failure),
					Toast.LENGTH_SHORT).show();
			state = ScanState.SUCCESS;
			restartPreview();
		} else {
			// The launching intent is reused as the result, so the caller's own extras come back
			// together with "value" and "mapKey".
			Intent resultIntent = getIntent();
			resultIntent.putExtra("value", value);
			resultIntent.putExtra("mapKey", extraKey);
			setResult(RESULT_OK, resultIntent);
			finish();
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// If the camera fails to open, the trace is printed and no decode thread, preview or
			// frame request is started.
			CameraManager.get().openDriver(surfaceHolder);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// This guard lets a recreated surface reuse the one decode thread.
		if (decodeThread == null) {
			decodeThread = new DecodeThread(handler, null, null, new ViewfinderResultCallback(viewfinderView));
			decodeThread.start();
		}
		CameraManager.get().startPreview();
		// SUCCESS must be set first, because restartPreview ignores every other state.
		state = ScanState.SUCCESS;
		restartPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		initCamera(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// quitSync reads decodeThread.getHandler(), so it is only called once a thread exists.
		if (decodeThread != null) {
			quitSync();
		}
		CameraManager.get().stopPreview();
	}

	/**
	 * 播放指示音。
	 */
	final void playBeep() {
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep plays only in normal ringer mode; in silent or vibrate mode the prepared player
		// is released without playing.
		boolean playBeep = (audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
		MediaPlayer mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		AssetFileDescriptor file = getResources().openRawResourceFd(com.sylanix.phone.AppResources.RawRes.beep);
		try {
			mediaPlayer.setDataSource(file.getFileDescriptor(),
					file.getStartOffset(), file.getLength());
			// The descriptor is closed once setDataSource has taken it, before prepare.
			file.close();
			mediaPlayer.setVolume(1.0f, 1.0f);
			mediaPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// mediaPlayer is null when loading the raw beep failed. It is released once the beep has
		// played, or at once when it is not played.
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mediaPlayer.start();
		} else if (mediaPlayer != null) {
			mediaPlayer.release();
		}
	}

	/**
	 * 停止识别
	 */
	public void quitSync() {
		// DONE makes any later restartPreview call a no-op.
		state = ScanState.DONE;
		CameraManager.get().closeDriver();
		// The quit request goes to the decode thread through the camera's frame-request path.
		CameraManager.get().requestPreviewFrame(decodeThread.getHandler(),
				IdRes.quit);
	}

	final void restartPreview() {
		// Only SUCCESS goes on, so a call while a frame request is pending (PREVIEW) or after DONE
		// does not add another request.
		if (state == ScanState.SUCCESS) {
			state = ScanState.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeThread.getHandler(),
					IdRes.decode);
			// Autofocus results go to this activity's handler, not to the decode thread.
			CameraManager.get().requestAutoFocus(handler, IdRes.auto_focus);
			// Clears the previous result image from the viewfinder.
			viewfinderView.clearResultBitmap();
		}
	}

}
