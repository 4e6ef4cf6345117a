package transfer;

/**
 * Stand-in for xUtils 2's response info (xUtils is not served here): the result of a finished
 * transfer, for a download the file written.
 */
public class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
