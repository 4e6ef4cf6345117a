/*
 * Lets listeners implement only getTaskName and onComplete by leaving onStart and onProgress
 * empty.
 */
package task;

/**
 * 只关心结果的任务监听：开始和进度默认不处理
 */
public abstract class ResultCallback implements TaskListener {

	public void onStart(AsyncTaskBase asyncTask) {
	}

	public void onProgress(AsyncTaskBase asyncTask, Object obj) {
	}
}
