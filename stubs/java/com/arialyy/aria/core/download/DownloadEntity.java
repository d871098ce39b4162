/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.inf.AbsNormalEntity;

/**
 * A download: its URL, the file it is written to, its state and progress.
 */
public class DownloadEntity extends AbsNormalEntity {
  private final String downloadPath;

  DownloadEntity(String url, String downloadPath) {
    setUrl(url);
    this.downloadPath = downloadPath;
  }

  public String getDownloadPath() {
    return downloadPath;
  }
}
