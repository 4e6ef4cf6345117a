/*
 * Builds a full-screen dialog from one layout with a top area for title and message, a replaceable
 * content area and a bottom row of up to three buttons. Every createDialog overload ends in the
 * nine-argument one. That one makes a new dialog and keeps it in a static field. It fills the top
 * only when title or message is non-null, and it shows each button only when both its text and
 * listener are non-null. The dialog listens to its own buttons: onClick finds the stored listener
 * for the clicked id and calls it with the static field's dialog and the button index. Back key
 * and outside touch both cancel it.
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

public class GenericDialog extends Dialog implements View.OnClickListener {
	private Context context;
	private OnClickListener listener1, listener2, listener3;
	private LinearLayout topLayout, titleLayout, contentLayout, bottomLayout;
	private Button button1, button2, button3;
	private TextView titleView, messageView;
	private View titleLine;
	/**
	 * Overwritten by each createDialog call; onClick hands this field, not this, to the button
	 * listeners.
	 */
	private static GenericDialog instance;
	private LinearLayout rootLayout;

	/**
	 * setContentView must run before initViews so findViewById finds the layout's views, and
	 * initViews must run before setListeners so the buttons are non-null.
	 */
	public GenericDialog(Context context) {
		super(context, AppResources.StyleRes.Theme_Light_FullScreenDialogAct);
		this.context = context;
		setContentView(AppResources.LayoutRes.common_dialog_generic);
		initViews();
		setListeners();
		setCancelable(true);
		setCanceledOnTouchOutside(true);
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
		// Root and title line start visible whatever the layout XML says.
		rootLayout.setVisibility(View.VISIBLE);
		setTitleLineVisibility(View.VISIBLE);
	}

	private void setListeners() {
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
	}

	/**
	 * Inflating with a null parent drops the XML root's layout params, so the view gets
	 * LinearLayout defaults. Everything the content area held, from the layout or an earlier call,
	 * is removed first.
	 */
	public void setContentLayout(int contentLayoutId) {
		View contentview = LayoutInflater.from(context).inflate(contentLayoutId,
				null);
		if (contentLayout.getChildCount() > 0) {
			contentLayout.removeAllViews();
		}
		contentLayout.addView(contentview);
	}

	/**
	 * Same replacement, but the caller's params decide the new view's size and weight.
	 */
	public void setContentLayout(int layoutId, LinearLayout.LayoutParams params) {
		View contentview = LayoutInflater.from(context).inflate(layoutId, null);
		if (contentLayout.getChildCount() > 0) {
			contentLayout.removeAllViews();
		}
		contentLayout.addView(contentview, params);
	}

	public void setContentLayout(View view) {
		if (contentLayout.getChildCount() > 0) {
			contentLayout.removeAllViews();
		}
		contentLayout.addView(view);
	}

	/**
	 * A null view hides the title area without clearing it; otherwise the new view replaces all of
	 * its children.
	 */
	public void setTitleContent(View view) {
		if (view == null) {
			titleLayout.setVisibility(View.GONE);
		} else {
			titleLayout.setVisibility(View.VISIBLE);
			if (titleLayout.getChildCount() > 0) {
				titleLayout.removeAllViews();
			}
			titleLayout.addView(view);
		}
	}

	public static GenericDialog createDialog(Context context, CharSequence title,
			CharSequence message) {
		return createDialog(context, title, message, null, null, null, null,
				null, null);
	}

	public static GenericDialog createDialog(Context context, CharSequence title,
			CharSequence message, CharSequence button1_txt,
			OnClickListener listener1) {
		return createDialog(context, title, message, button1_txt, listener1,
				null, null, null, null);
	}

	public static GenericDialog createDialog(Context context, CharSequence title,
			CharSequence message, CharSequence button1_txt,
			OnClickListener listener1, CharSequence button2_txt,
			OnClickListener listener2) {
		return createDialog(context, title, message, button1_txt, listener1,
				button2_txt, listener2, null, null);
	}

	/**
	 * Trace: title "T", message null, "OK" with a listener, the rest null. The top shows with its
	 * title, and the content area goes GONE; the bottom shows button1 only, and buttons 2 and 3 go
	 * GONE. With no complete text-listener pair, the setButton calls are skipped and the whole
	 * bottom area stays hidden.
	 */
	public static GenericDialog createDialog(Context context, CharSequence title,
			CharSequence message, CharSequence button1_txt,
			OnClickListener listener1, CharSequence button2_txt,
			OnClickListener listener2, CharSequence button3_txt,
			OnClickListener listener3) {
		instance = new GenericDialog(context);
		boolean hasTitleMessage = instance.updateTopVisibility(title, message);
		if (hasTitleMessage) {
			instance.setTitle(title);
			instance.setMessage(message);
		}
		boolean hasButtons = instance.updateBottomVisibility(button1_txt,
				listener1, button2_txt, listener2, button3_txt, listener3);
		if (hasButtons) {
			instance.setButton1(button1_txt, listener1);
			instance.setButton2(button2_txt, listener2);
			instance.setButton3(button3_txt, listener3);
		}
		instance.setCancelable(true);
		instance.setCanceledOnTouchOutside(true);
		return instance;
	}

	/**
	 * Hides the top area only when title and message are both null; the result tells createDialog
	 * whether to fill them.
	 */
	public boolean updateTopVisibility(CharSequence title, CharSequence message) {
		if (title == null && message == null) {
			topLayout.setVisibility(View.GONE);
			return false;
		} else {
			topLayout.setVisibility(View.VISIBLE);
		}
		return true;
	}

	/**
	 * Overrides Dialog.setTitle without calling super, so only the in-layout title view changes.
	 */
	@Override
	public void setTitle(CharSequence title) {
		if (title != null) {
			titleLayout.setVisibility(View.VISIBLE);
			titleView.setText(title);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * A null message hides the whole content area, so a view added by setContentLayout is hidden
	 * too.
	 */
	public void setMessage(CharSequence message) {
		if (message != null) {
			contentLayout.setVisibility(View.VISIBLE);
			messageView.setText(message);
		} else {
			contentLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * A button counts only when both its text and listener are non-null; one such pair is enough
	 * to show the bottom area.
	 */
	public boolean updateBottomVisibility(CharSequence button1_txt,
			OnClickListener listener1, CharSequence button2_txt,
			OnClickListener listener2, CharSequence button3_txt,
			OnClickListener listener3) {
		if ((button1_txt != null && listener1 != null)
				|| (button2_txt != null && listener2 != null)
				|| (button3_txt != null && listener3 != null)) {
			bottomLayout.setVisibility(View.VISIBLE);
		} else {
			bottomLayout.setVisibility(View.GONE);
			return false;
		}
		return true;
	}

	/**
	 * Also forces the bottom area visible, so it can bring buttons back after createDialog hid
	 * that area. Hiding a button keeps its old listener field, but a GONE view receives no clicks.
	 */
	public void setButton1(CharSequence txt, OnClickListener listener) {
		if (txt != null && listener != null) {
			bottomLayout.setVisibility(View.VISIBLE);
			button1.setVisibility(View.VISIBLE);
			button1.setText(txt);
			listener1 = listener;
		} else {
			button1.setVisibility(View.GONE);
		}
	}

	public void setButton2(CharSequence txt, OnClickListener listener) {
		if (txt != null && listener != null) {
			bottomLayout.setVisibility(View.VISIBLE);
			button2.setVisibility(View.VISIBLE);
			button2.setText(txt);
			listener2 = listener;
		} else {
			button2.setVisibility(View.GONE);
		}
	}

	public void setButton3(CharSequence txt, OnClickListener listener) {
		if (txt != null && listener != null) {
			bottomLayout.setVisibility(View.VISIBLE);
			button3.setVisibility(View.VISIBLE);
			button3.setText(txt);
			listener3 = listener;
		} else {
			button3.setVisibility(View.GONE);
		}
	}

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
	 * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
	 */
	public void setTitleLineVisibility(int visibility) {
		titleLine.setVisibility(visibility);
	}
	
	// listeners receive the button index (0, 1, 2) as "which"
	public void onClick(View v) {
		// Buttons are told apart by view id. A null listener, meaning setButtonN never accepted a
		// pair, makes the click do nothing. Nothing here dismisses the dialog, so a listener that
		// wants it closed has to call dismiss.
		if (v.getId() == AppResources.IdRes.dialog_generic_btn_button1) {
			if (listener1 != null) {
				listener1.onClick(instance, 0);
			}
		} else if (v.getId() == AppResources.IdRes.dialog_generic_btn_button2) {
			if (listener2 != null) {
				listener2.onClick(instance, 1);
			}
		} else if (v.getId() == AppResources.IdRes.dialog_generic_btn_button3) {
			if (listener3 != null) {
				listener3.onClick(instance, 2);
			}
		}
	}

	public View getRootLayout() {
		return rootLayout;
	}

}
