/*
 * Callbacks a background task raises, each receiving the task itself; AsyncTaskBase calls onStart
 * and onComplete.
 */
package task;

/**
 * 后台任务的监听，各方法都在UI线程调用
 */
public interface TaskListener {

	String getTaskName();

	void onStart(AsyncTaskBase asyncTask);

	void onProgress(AsyncTaskBase asyncTask, Object obj);

	void onComplete(AsyncTaskBase asyncTask, Response response);
}
