/*
 * Progress dialog that shows an animated frame image and an optional text. Only the two
 * constructors that take a message inflate the layout, start the animation and set the text. The
 * other two leave messageView null, so setMessage and setMessageVisible do nothing on them until
 * initView is called.
 */
package com.sylanix.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sylanix.phone.AppResources;

public class LoadingDialog extends Dialog {

	private TextView messageView;
	private AnimationDrawable animation;

	public LoadingDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	public LoadingDialog(
			String loadingmsg, Context context, boolean cancelable) {
		super(context, AppResources.StyleRes.CustomProgressDialog);
		this.context = context;
		initView(loadingmsg, cancelable);
	}

	public LoadingDialog(
			String loadingmsg, Context context, int theme, boolean cancelable) {
		super(context, theme);
		this.context = context;
		initView(loadingmsg, cancelable);
	}

	/**
	 * Field initializers run right after super returns and before the rest of the constructor
	 * body, so this null is set before the constructors assign the context and does not undo it.
	 */
	private Context context = null;

	/**
	 * Replaces the whole content view on each call. Outside touches never cancel the dialog, while
	 * back-key cancelling follows the argument.
	 */
	public void initView(String loadingmsg, boolean cancelable) {
		View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.load_dialog,
				null);
		this.setCanceledOnTouchOutside(false);
		ImageView progress = (ImageView) view.findViewById(AppResources.IdRes.progress);
		progress.setImageResource(AppResources.AnimRes.progress_anim);
		// The cast requires the animation resource to be a frame animation-list.
		animation = (AnimationDrawable) progress.getDrawable();
		animation.start();
		messageView = (TextView) view.findViewById(AppResources.IdRes.loadingtext);

		this.setCancelable(cancelable);
		setContentView(view);
		setMessage(loadingmsg);
		setCanceledOnTouchOutside(false);
	}

	public void setMessage(String msg) {
		if (messageView != null) {
			messageView.setText(msg);
		}
	}

	public void setMessage(int msgResId) {
		if (messageView != null) {
			messageView.setText(context.getString(msgResId));
		}
	}

	public void setMessageVisible(boolean visible) {
		if (messageView != null) {
			messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
