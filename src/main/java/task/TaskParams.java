package task;

/**
 * 后台任务的参数
 */
public class TaskParams {
}
