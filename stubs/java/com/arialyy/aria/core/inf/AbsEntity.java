/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.inf;

/**
 * A task's state and progress.
 */
public abstract class AbsEntity {
  public static final int STATE_OTHER = -1;
  public static final int STATE_FAIL = 0;
  public static final int STATE_COMPLETE = 1;
  public static final int STATE_STOP = 2;
  public static final int STATE_RUNNING = 4;
  public static final int STATE_PRE = 5;
  public static final int STATE_CANCEL = 7;

  private volatile int state = STATE_OTHER;
  private volatile long fileSize;
  private volatile long currentProgress;

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public long getFileSize() {
    return fileSize;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public long getCurrentProgress() {
    return currentProgress;
  }

  public void setCurrentProgress(long currentProgress) {
    this.currentProgress = currentProgress;
  }

  /**
   * 0 to 100; 0 while the size is unknown.
   */
  public int getPercent() {
    return fileSize > 0 ? (int) (currentProgress * 100 / fileSize) : 0;
  }
}
