/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.scheduler;

/**
 * Receives a task's events on the main thread; the generated proxies extend it and pass each event
 * on to the object given to setListener.
 */
public abstract class AbsSchedulerListener<TASK, ENTITY> {

  public abstract void setListener(Object obj);

  public void onPre(TASK task) {
  }

  public void onTaskStart(TASK task) {
  }

  public void onTaskResume(TASK task) {
  }

  public void onTaskRunning(TASK task) {
  }

  public void onTaskStop(TASK task) {
  }

  public void onTaskCancel(TASK task) {
  }

  public void onTaskFail(TASK task) {
  }

  public void onTaskComplete(TASK task) {
  }
}
