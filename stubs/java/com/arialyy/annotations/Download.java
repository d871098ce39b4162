/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.annotations;

/**
 * Marks a listener's methods for the download task events; the generated proxies
 * call the marked methods.
 */
public @interface Download {
  @interface onPre {}
  @interface onTaskStart {}
  @interface onTaskResume {}
  @interface onTaskRunning {}
  @interface onTaskStop {}
  @interface onTaskCancel {}
  @interface onTaskFail {}
  @interface onTaskComplete {}
}
