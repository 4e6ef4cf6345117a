/*
 * The result a task hands to onComplete; OK is its only value.
 */
package task;

/**
 * 后台任务的结果
 */
public enum Response {
	OK
}
