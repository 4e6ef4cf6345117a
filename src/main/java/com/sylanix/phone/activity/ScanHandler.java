/*
 * Drives the scan loop on the handler's thread. Auto-focus messages request focus again while
 * previewing, and a successful decode beeps and ends the activity with the decoded text. A failed
 * decode returns to PREVIEW and asks the camera for another frame for the decode thread.
 */
package com.sylanix.phone.activity;

import android.os.Handler;
import android.os.Message;

import com.sylanix.phone.AppResources.IdRes;

import camera.CameraManager;

class ScanHandler extends Handler {

	final ScanQRCodeActivity activity;

	ScanHandler(ScanQRCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == IdRes.auto_focus) {
			if (activity.state == ScanQRCodeActivity.ScanState.PREVIEW) {
				// Focus is requested again with the same message id, so the loop repeats only
				// while the state stays PREVIEW.
				CameraManager.get().requestAutoFocus(this, IdRes.auto_focus);
			}
		} else if (message.what == IdRes.restart_preview) {
			activity.restartPreview();
		} else if (message.what == IdRes.decode_succeeded) {
			activity.playBeep();
			// String.valueOf turns a null obj into the text "null" rather than throwing.
			activity.finishWithResult(String.valueOf(message.obj));
		} else if (message.what == IdRes.decode_failed) {
			activity.state = ScanQRCodeActivity.ScanState.PREVIEW;
			CameraManager.get().requestPreviewFrame(activity.decodeThread.getHandler(), IdRes.decode);
		}
	}
}
