/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.upload;

/**
 * A queued upload.
 */
public class UploadTask {
  private boolean running;

  public boolean isRunning() {
    return running;
  }
}
