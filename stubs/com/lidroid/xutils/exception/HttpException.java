package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's HTTP exception (xUtils is not served here): what a failed download
 * hands to RequestCallback.onFailure.
 */
public class HttpException extends Exception {

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
