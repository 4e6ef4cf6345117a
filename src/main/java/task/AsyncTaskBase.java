/*
 * Base for background tasks that report their start and result to an optional TaskListener;
 * subclasses supply doInBackground.
 */
package task;

import android.os.AsyncTask;

/**
 * 后台任务：doInBackground在后台线程执行，开始和结果在UI线程告知监听
 */
public abstract class AsyncTaskBase extends AsyncTask<TaskParams, Object, Response> {

	private TaskListener listener;

	public void setListener(TaskListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		// Set the listener before execute, or this start call is missed.
		if (listener != null) {
			listener.onStart(this);
		}
	}

	@Override
	protected void onPostExecute(Response response) {
		if (listener != null) {
			listener.onComplete(this, response);
		}
	}
}
