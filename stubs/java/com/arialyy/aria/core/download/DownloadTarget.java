/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.download;

/**
 * One URL's download, set up before it starts.
 */
public class DownloadTarget {
  private final String url;
  private String downloadPath;

  DownloadTarget(String url) {
    this.url = url;
  }

  public DownloadTarget setDownloadPath(String downloadPath) {
    this.downloadPath = downloadPath;
    return this;
  }

  /**
   * Downloads the URL into the path on a worker thread; a download of the URL that runs already
   * goes on.
   */
  public void start() {
    DownloadReceiver.start(url, downloadPath);
  }

  /**
   * Stops the URL's download and forgets it.
   */
  public void cancel() {
    DownloadReceiver.cancel(url);
  }
}
