/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.queue;

import com.arialyy.aria.core.upload.UploadTask;

import java.util.HashMap;
import java.util.Map;

/**
 * The queued uploads by key. This replacement runs no uploads, so the queue stays empty.
 */
public class UploadTaskQueue {
  private static final UploadTaskQueue INSTANCE = new UploadTaskQueue();
  private final Map<String, UploadTask> tasks = new HashMap<>();

  public static UploadTaskQueue getInstance() {
    return INSTANCE;
  }

  public UploadTask getTask(String key) {
    return tasks.get(key);
  }
}
