package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's database exception (xUtils is not served here): the type that
 * DownloadTaskManager's methods declare.
 */
public class DbException extends Exception {
}
