package transfer;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for xUtils 2's HTTP handler (xUtils is not served here): the live side of one transfer
 * that DownloadRequestBuilder started. Each handler has its own file id; cancel asks the worker
 * to stop, which then reports onCancelled.
 */
public class TransferHandler<T> {

	/** A transfer's state; getValue is the number it is stored as. */
	public enum State {
		/**
		 * Unlike xUtils, there is no STARTED state and SUCCESS is 2 rather than 5, so stored
		 * numbers do not carry over between the two.
		 */
		WAITING(0), LOADING(1), SUCCESS(2), FAILURE(3), CANCELLED(4);

		private final int value;

		State(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		public static State fromValue(int value) {
			for (State s : values()) {
				if (s.value == value) {
					return s;
				}
			}
			return null;
		}
	}

	private static final AtomicLong nextId = new AtomicLong(1);

	private final long fileId = nextId.getAndIncrement();
	private volatile State state = State.WAITING;

	public long getFileId() {
		return fileId;
	}

	public boolean isDone() {
		return state == State.SUCCESS || state == State.FAILURE || state == State.CANCELLED;
	}

	public void cancel() {
		moveTo(State.CANCELLED);
	}

	/** The worker's step to a new state; false once the transfer is done (or cancelled). */
	public synchronized boolean moveTo(State next) {
		if (isDone()) {
			return false;
		}
		state = next;
		return true;
	}
}
