/*
 * Full-screen, non-cancelable dialog built from the welcome layout, looking up views by the
 * dialog_generic ids. createDialog makes a new dialog and keeps it in a static field. It passes
 * title and message to the setters when either is non-null, checks the button pairs, and turns off
 * both back-key and outside-touch cancelling. The visibility methods here set their area to GONE
 * on every path, so text written by the setters stays hidden, and button texts and listeners are
 * never applied. setContentLayout is the only method that adds views, placing them in the content
 * area.
 */
package com.sylanix.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylanix.phone.AppResources;

public class WelcomeDialog extends Dialog {
	private Context context;
	private LinearLayout topLayout, titleLayout, contentLayout, bottomLayout;
	private Button button1, button2, button3;
	private TextView titleView, messageView;
	private View titleLine;
	/**
	 * Replaced by each createDialog call; nothing else in this class reads it.
	 */
	private static WelcomeDialog instance;
	private LinearLayout rootLayout;

	/**
	 * setContentView must precede initViews so findViewById can locate the views. No click
	 * listeners are registered on the buttons.
	 */
	public WelcomeDialog(Context context) {
		super(context, AppResources.StyleRes.Theme_Light_FullScreenDialogAct);
		this.context = context;
		setContentView(AppResources.LayoutRes.welcom_dialog);
		initViews();
		
	}

	private void initViews() {
		rootLayout = (LinearLayout) findViewById(AppResources.IdRes.dialog_generic_layout_root);
		topLayout = (LinearLayout) findViewById(AppResources.IdRes.dialog_generic_layout_top);
		titleLayout = (LinearLayout) findViewById(AppResources.IdRes.dialog_generic_layout_title);
		titleView = (TextView) findViewById(AppResources.IdRes.dialog_generic_htv_title);
		titleLine = findViewById(AppResources.IdRes.dialog_generic_view_titleline);
		contentLayout = (LinearLayout) findViewById(AppResources.IdRes.dialog_generic_layout_content);
		messageView = (TextView) findViewById(AppResources.IdRes.dialog_generic_htv_message);
		bottomLayout = (LinearLayout) findViewById(AppResources.IdRes.dialog_generic_layout_bottom);
		button1 = (Button) findViewById(AppResources.IdRes.dialog_generic_btn_button1);
		button2 = (Button) findViewById(AppResources.IdRes.dialog_generic_btn_button2);
		button3 = (Button) findViewById(AppResources.IdRes.dialog_generic_btn_button3);
	}

	/**
	 * A null parent drops the XML root's layout params, and existing children are removed first.
	 */
	public void setContentLayout(int contentLayoutId) {
		View contentview = LayoutInflater.from(context).inflate(contentLayoutId,
				null);
		if (contentLayout.getChildCount() > 0) {
			contentLayout.removeAllViews();
		}
		contentLayout.addView(contentview);
	}

	public void setContentLayout(int layoutId, LinearLayout.LayoutParams params) {
		View contentview = LayoutInflater.from(context).inflate(layoutId, null);
		if (contentLayout.getChildCount() > 0) {
			contentLayout.removeAllViews();
		}
		contentLayout.addView(contentview, params);
	}


	/**
	 * The shorter overloads pass null for the missing texts and listeners, which changes nothing
	 * on screen because the bottom area is hidden either way.
	 */
	public static WelcomeDialog createDialog(Context context, CharSequence title,
			CharSequence message) {
		return createDialog(context, title, message, null, null, null, null,
				null, null);
	}

	public static WelcomeDialog createDialog(Context context, CharSequence title,
			CharSequence message, CharSequence button1_txt,
			OnClickListener listener1) {
		return createDialog(context, title, message, button1_txt, listener1,
				null, null, null, null);
	}

	public static WelcomeDialog createDialog(Context context, CharSequence title,
			CharSequence message, CharSequence button1_txt,
			OnClickListener listener1, CharSequence button2_txt,
			OnClickListener listener2) {
		return createDialog(context, title, message, button1_txt, listener1,
				button2_txt, listener2, null, null);
	}

	/**
	 * Example: title "Hi" and message null make updateTopVisibility return true, so both setters
	 * run, yet the title and content areas end GONE. With both null, neither setter runs and the
	 * content area keeps its layout visibility.
	 */
	public static WelcomeDialog createDialog(Context context, CharSequence title,
			CharSequence message, CharSequence button1_txt,
			OnClickListener listener1, CharSequence button2_txt,
			OnClickListener listener2, CharSequence button3_txt,
			OnClickListener listener3) {
		instance = new WelcomeDialog(context);
		boolean hasTitleMessage = instance.updateTopVisibility(title, message);
		if (hasTitleMessage) {
			instance.setTitle(title);
			instance.setMessage(message);
		}
		// The result is ignored; both branches hide the bottom area.
		instance.updateBottomVisibility(button1_txt,
				listener1, button2_txt, listener2, button3_txt, listener3);
		instance.setCancelable(false);
		instance.setCanceledOnTouchOutside(false);
		return instance;
	}

	// the welcome layout keeps its title, message and button areas hidden
	public boolean updateTopVisibility(CharSequence title, CharSequence message) {
		if (title == null && message == null) {
			topLayout.setVisibility(View.GONE);
			return false;
		} else {
			topLayout.setVisibility(View.GONE);
		}
		return true;
	}

	/**
	 * Overrides Dialog.setTitle without super, so the window title is untouched; a non-null title
	 * is still stored in the hidden title view.
	 */
	@Override
	public void setTitle(CharSequence title) {
		if (title != null) {
			titleLayout.setVisibility(View.GONE);
			titleView.setText(title);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * A non-null message is written to the hidden message view. The content area is hidden either
	 * way, including views placed there by setContentLayout.
	 */
	public void setMessage(CharSequence message) {
		if (message != null) {
			contentLayout.setVisibility(View.GONE);
			messageView.setText(message);
		} else {
			contentLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true when any button has both text and listener, but neither branch shows the bottom
	 * area.
	 */
	public boolean updateBottomVisibility(CharSequence button1_txt,
			OnClickListener listener1, CharSequence button2_txt,
			OnClickListener listener2, CharSequence button3_txt,
			OnClickListener listener3) {
		if ((button1_txt != null && listener1 != null)
				|| (button2_txt != null && listener2 != null)
				|| (button3_txt != null && listener3 != null)) {
			bottomLayout.setVisibility(View.GONE);
		} else {
			bottomLayout.setVisibility(View.GONE);
			return false;
		}
		return true;
	}

	/**
	 * Backgrounds apply to the hidden buttons and show only if something else makes those buttons
	 * visible.
	 */
	public void setButton1Background(int resId) {
		button1.setBackgroundResource(resId);
	}

	public void setButton2Background(int resId) {
		button2.setBackgroundResource(resId);
	}

	public void setButton3Background(int resId) {
		button3.setBackgroundResource(resId);
	}

	/**
	 * initViews here never sets the title line, so it keeps the layout's visibility until this is
	 * called.
	 */
	public void setTitleLineVisibility(int visibility) {
		titleLine.setVisibility(visibility);
	}


	

}
