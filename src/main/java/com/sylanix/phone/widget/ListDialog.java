/*
 * Builds a full-width dialog at the bottom of the screen from an inflated layout, adding text rows
 * to its content container above a cancel row. build() inflates the layout and creates the Dialog,
 * so the setters, addItem, setOnCancelListener and show all depend on the fields it fills; each
 * row's listener gets the index taken when the row was added.
 */
package com.sylanix.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylanix.phone.AppResources;

/**
 * Action sheet: rows of items above a cancel row, shown at the bottom of the screen. build() must
 * run before the other methods.
 */
public class ListDialog {
	private Context context;
	/**
	 * Public, so callers can reach the Dialog directly; null until build() runs.
	 */
	public Dialog dialog;
	private LinearLayout contentLayout;
	private TextView cancelView;

	public ListDialog(Context context) {
		this.context = context;
	}

	public ListDialog build() {
		// Inflated without a parent; the window layout set below decides the size.
		View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.toast_view_actionsheet, null);
		contentLayout = (LinearLayout) view.findViewById(AppResources.IdRes.lLayout_content);
		cancelView = (TextView) view.findViewById(AppResources.IdRes.txt_cancel);
		// 默认取消只关闭对话框
		cancelView.setOnClickListener(new DismissClickListener(this));
		dialog = new Dialog(context, AppResources.StyleRes.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		// The dialog spans the screen width and is as tall as its rows.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	public ListDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ListDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * Rows keep the order they are added in; the listener gets the row's position from 0.
	 */
	public ListDialog addItem(String text, ItemColor color, ItemSelectListener listener) {
		TextView item = new TextView(context);
		item.setText(text);
		// Size in sp, with 30 px of padding above and below the text of each row.
		item.setTextSize(18);
		item.setGravity(Gravity.CENTER);
		item.setPadding(0, 30, 0, 30);
		item.setTextColor(context.getResources().getColor(AppResources.ColorRes.actionsheet_blue));
		// The index is the content layout's child count before this row is added, so the first row
		// added to an empty container is 0 and the next is 1.
		item.setOnClickListener(new ItemClickListener(this, listener, contentLayout.getChildCount()));
		contentLayout.addView(item);
		return this;
	}

	/**
	 * Replaces the cancel row's listener, which by default only closes the dialog. It also runs
	 * when the dialog itself is cancelled (back key, tap outside).
	 */
	public void setOnCancelListener(final View.OnClickListener listener) {
		cancelView.setOnClickListener(listener);
		// Dialog cancellation calls the same listener with the cancel row as the view, and this
		// replaces any cancel listener set on the dialog before.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				listener.onClick(cancelView);
			}
		});
	}

	public void show() {
		dialog.show();
	}

	public enum ItemColor {
		Blue
	}

	public interface ItemSelectListener {
		void onItemClick(int position);
	}
}
