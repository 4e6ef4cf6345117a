/*
 * Stand-in for the QQ (Tencent) open SDK: an error answer; c is its message.
 */
package com.tencent.tauth;

public class UiError {
	public final String c;

	public UiError(String message) {
		this.c = message;
	}
}
