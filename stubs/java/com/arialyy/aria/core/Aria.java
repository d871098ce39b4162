/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {

  /**
   * The downloads, seen from obj: obj is what register() hands to the listener proxies.
   */
  public static DownloadReceiver download(Object obj) {
    return new DownloadReceiver(obj);
  }
}
