/*
 * Gives FragmentActivity hosts the same base behaviour as the plain-activity version. Each
 * instance is registered in the shared ActivityStack from onCreate to onDestroy, held in portrait,
 * and given one shared progress dialog, toasts that also hide it, and alert helpers. Subclasses
 * must call super in onCreate and onDestroy to keep the stack accurate.
 */
package com.nl.base.app;

import java.util.List;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

public class BaseFragmentActivity extends FragmentActivity {
    /**
     * Null until the first show call; later shows replace it, and the dismiss helper checks it for
     * null.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Adds this activity to the stack first, then logs the name of whatever activity tops the
     * current task.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager.ActivityStack.getInstance().addActivity(this);
        Log.e("name", getTopActivityName());
    }

    /**
     * Asks ActivityManager for at most one task, the current one, and reads the class name of its
     * top activity; index 0 must exist.
     */
    private String getTopActivityName() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo cinfo = runningTasks.get(0);
        ComponentName component = cinfo.topActivity;
        return component.getClassName();
    }


    /**
     * Hides any visible progress dialog before this activity goes, then removes it from the stack
     * that onCreate filled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        manager.ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * Whichever orientation is reported, portrait is requested, so the activity stays upright.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void showProgressDialog(String msg) {
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, "", msg,
                    true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Like showProgressDialog but bound to getParent(), so it needs this activity to be embedded
     * in a parent activity.
     */
    public void showProgressParentDialog(String msg) {
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this.getParent());
        }
        if (!progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this.getParent(), "", msg,
                    true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void dismissProgressDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only for a worker thread without a Looper. prepare() throws on a thread that already has
     * one. The looper is told to quit first, so loop() returns once it has run what is due.
     */
    public void showToastInThread(String text) {
        Looper.prepare();
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        dismissProgressDialog();
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    /**
     * Needs a Looper on the calling thread, normally the main one; from a worker thread, use
     * showToastInThread.
     */
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        dismissProgressDialog();
    }

    protected void showToastLong(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        dismissProgressDialog();
    }

    /**
     * Compares the canonical name of this class with the class name of the top activity, so a
     * result that arrives after the user has moved to another screen gives false.
     */
    public boolean isTheRightActivity() {
        String cls = getActivityNameRunning();
        Log.e("currentClass", this.getClass().getCanonicalName());
        return this.getClass().getCanonicalName().equals(cls);
    }

    public String getActivityNameRunning() {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
        ComponentName cName = rti.get(0).topActivity;
        Log.e("mabin", cName.getClassName());
        return cName.getClassName();
    }

    /**
     * Builds, shows and returns a two-button dialog; a null listener still lets its button close
     * the dialog.
     */
    public AlertDialog showAlertDialog(String title, String msg, String positiveButtonText, DialogInterface.OnClickListener positiveAction, String negativeButtonText, DialogInterface.OnClickListener negativeAction) {
        return new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positiveButtonText, positiveAction)
                .setNegativeButton(negativeButtonText, negativeAction)
                .show();
    }

    /**
     * Has no buttons, so the dialog closes by Back or by calling dismiss() on the returned object.
     */
    protected AlertDialog showSimpleAlertDialog(String title, String text) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(text)
                .show();
    }

}
