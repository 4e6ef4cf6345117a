/*
 * Stand-in for the QQ (Tencent) open SDK: an error answer with its message.
 */
package com.tencent.tauth;

public class UiError {
	public final String errorMessage;

	public UiError(String message) {
		this.errorMessage = message;
	}
}
