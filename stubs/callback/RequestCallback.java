package callback;

import com.lidroid.xutils.exception.HttpException;

import transfer.ResponseInfo;

/**
 * Stand-in for xUtils 2's request callback (xUtils is not served here). Every method runs on the
 * UI thread. loadResult/onResult read and keep an object the caller attaches to the request.
 */
public abstract class RequestCallback<T> {

	private Object result;

	public Object loadResult() {
		return result;
	}

	public void onResult(Object result) {
		this.result = result;
	}

	public void onStart() {
	}

	public void onCancelled() {
	}

	/** total is the file's whole length (-1 when unknown), current the bytes it holds so far. */
	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException exception, String msg);
}
