/*
 * Text watcher for the multi-choice search field that shows the clear icon when the checked text
 * is non-empty and hides it otherwise.
 */
package com.sylanix.phone.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChooseCityMultySearchWatcher implements TextWatcher {
	final ChooseCityMultyActivity activity;
	private CharSequence temp;// 监听前的文本
	private int editStart;// 光标开始位置
	private int editEnd;// 光标结束位置

	ChooseCityMultySearchWatcher(ChooseCityMultyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Stores the text passed in before each edit; afterTextChanged reads this stored value,
		// not its own argument, to choose the icon's visibility.
		temp = s;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The selection bounds are kept in fields; nothing else in this class reads them.
		editStart = activity.searchEdit.getSelectionStart();
		editEnd = activity.searchEdit.getSelectionEnd();

		// 设置清除按钮的显示或者隐藏
		if (!temp.toString().isEmpty()) {
			activity.clearImage.setVisibility(View.VISIBLE);
		} else {
			activity.clearImage.setVisibility(View.GONE);
		}
	}
}
