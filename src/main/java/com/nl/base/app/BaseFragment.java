/*
 * Base for support-library fragments, with shortcuts for finding views, toasts, logging, starting
 * activities by class or action, alert dialogs and one shared progress dialog. All helpers work
 * through the public context and view fields, which this class never assigns, so a subclass must
 * set them before any helper runs. The three show-dialog methods behave the same and share
 * progressDialog with dismissProgressDialog.
 */
package com.nl.base.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public class BaseFragment extends Fragment {
	/**
	 * Used by every toast, dialog and startActivity call; left null here, so those helpers throw
	 * until a subclass assigns it.
	 */
	public Context context;
	public View view;
    protected Activity activity;
    private ProgressDialog progressDialog = null;
	
	/**
	 * Searches only the view held in the view field, so that field must hold the inflated layout
	 * first.
	 */
	protected View findViewById(int id) {
		return view.findViewById(id);
	}

	protected void showShortToastRes(int pStringRes) {
		Toast.makeText(context, getString(pStringRes),
				Toast.LENGTH_SHORT).show();
	}


	protected void showShortToast(String pStringRes) {
		Toast.makeText(context, pStringRes, Toast.LENGTH_SHORT).show();
	}

	protected void showLongToastRes(int pStringRes) {
		Toast.makeText(context, getString(pStringRes),
				Toast.LENGTH_LONG).show();
	}


	protected void showLongToast(String pStringRes) {
		Toast.makeText(context, pStringRes, Toast.LENGTH_LONG).show();
	}
	
	protected void logDebug(String pTag, String pLog) {
		Log.d(pTag, pLog);
	}

	protected void logError(String pTag, String pLog) {
		Log.e(pTag, pLog);
	}
	protected void openActivity(Class<?> pClass) {
		openActivityWithExtras(pClass, null);
	}


	/**
	 * Builds an explicit intent aimed at pClass; extras are copied only when a bundle is given,
	 * and openActivity passes null.
	 */
	protected void openActivityWithExtras(Class<?> pClass, Bundle pExtras) {
		Intent intent = new Intent();
		intent.setClass(context, pClass);
		if (pExtras != null)
			intent.putExtras(pExtras);
		context.startActivity(intent);
	}

	protected void openActionNoExtras(String pAction) {
		openAction(pAction, null);
	}

	/**
	 * Builds an implicit intent by action alone; startActivity throws ActivityNotFoundException if
	 * no installed activity handles pAction.
	 */
	protected void openAction(String pAction, Bundle pExtras) {
		Intent intent = new Intent();
		intent.setAction(pAction);
		if (pExtras != null)
			intent.putExtras(pExtras);
		context.startActivity(intent);
	}
	
	protected AlertDialog showSimpleAlertDialog(String title, String text) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(text)
				.show();
	}
	
	protected AlertDialog showAlertDialogWithIcon(String title, String text,
			int iconId, String okMsg,
			DialogInterface.OnClickListener okListener, String cancelMsg,
			DialogInterface.OnClickListener cancelListener) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(text)
		.setIcon(iconId).setPositiveButton(okMsg, okListener)
		.setNegativeButton(cancelMsg, cancelListener)
		.show();
	}

	/**
	 * A null listener still lets its button close the dialog; the shown dialog is returned for
	 * later dismissal.
	 */
	protected AlertDialog showAlertDialog(String title, String text,
			String okMsg, DialogInterface.OnClickListener okListener,
			String cancelMsg,
			DialogInterface.OnClickListener cancelListener) {
		return new AlertDialog.Builder(context).setTitle(title)
				.setMessage(text)
				.setPositiveButton(okMsg, okListener)
				.setNegativeButton(cancelMsg, cancelListener).show();
	}

	/**
	 * If a dialog is already visible, msg is ignored. Otherwise a new untitled, indeterminate
	 * dialog replaces the field, cancelable by Back but not by outside touches.
	 */
	public void showProgressDialog(String msg) {
		if (null == progressDialog) {
			progressDialog = new ProgressDialog(context);
		}
		if (!progressDialog.isShowing()) {
			progressDialog = ProgressDialog.show(context, "", msg,
					true);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
		}
	}

	protected void showProgressDialogCompat(String msg) {
		if (null == progressDialog) {
			progressDialog = new ProgressDialog(context);
		}
		if (!progressDialog.isShowing()) {
			progressDialog = ProgressDialog.show(context, "", msg,
					true);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
		}
	}

	public void showWaitDialog(String msg) {
		if (null == progressDialog) {
			progressDialog = new ProgressDialog(context);
		}
		if (!progressDialog.isShowing()) {
			progressDialog = ProgressDialog.show(context, "", msg,
					true);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
		}
	
	}

	/**
	 * Does nothing when no dialog was created or it is hidden, so showToast can call it
	 * unconditionally.
	 */
	public void dismissProgressDialog() {
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	/**
	 * Must run on a thread with no Looper, since Looper.prepare() throws otherwise; Looper.loop()
	 * then keeps this thread processing messages until its looper is quit.
	 */
	public void showToastInThread(String text) {
		Looper.prepare();
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		dismissProgressDialog();
		Looper.loop();
	}
	
	public void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		dismissProgressDialog();
	}

}
