/*
 * Stand-in for the QQ (Tencent) open SDK: the listener for sign-in and share answers.
 */
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
