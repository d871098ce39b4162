/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.util;

public class CheckUtil {

  /**
   * Refuses an empty URL and one that is not http or https.
   */
  public static void checkUrl(String url) {
    if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
      throw new IllegalArgumentException("invalid url: " + url);
    }
  }
}
