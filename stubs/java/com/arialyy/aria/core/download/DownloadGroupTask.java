/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.download;

/**
 * A group of downloads. This replacement runs no groups, so no event ever carries one.
 */
public abstract class DownloadGroupTask {

  public abstract String getKey();

  public abstract int getPercent();
}
