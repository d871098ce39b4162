/*
 * Base for upload targets that keeps the entity's upload URL and asks the upload task queue
 * singleton whether the entity's task is queued or running.
 */
package com.arialyy.aria.core.inf;

import android.support.annotation.NonNull;

import com.arialyy.aria.core.queue.UploadTaskQueue;
import com.arialyy.aria.core.upload.UploadEntity;
import com.arialyy.aria.core.upload.UploadTask;
import com.arialyy.aria.core.upload.UploadTaskEntity;
import com.arialyy.aria.util.CheckUtil;

/**
 * 上传功能的基类
 */

public abstract class AbsUploadTarget<TARGET extends AbsUploadTarget, ENTITY extends UploadEntity, TASK_ENTITY extends UploadTaskEntity>
    extends AbsTarget<TARGET, ENTITY, TASK_ENTITY> {

  /**
   * 设置上传路径
   */
  public TARGET setUploadUrl(@NonNull String url) {
    CheckUtil.checkUrl(url);
    // The entity is written back only when the new URL differs, so setting the same URL again
    // costs no update.
    if (!mEntity.getUrl().equals(url)) {
      mEntity.setUrl(url);
      mEntity.update();
    }
    return (TARGET) this;
  }

  @Override public boolean taskExists() {
    // Here the queue is searched by the entity's file path, while isUploading searches by getKey.
    return UploadTaskQueue.getInstance()
        .getTask(mEntity.getFilePath()) != null;
  }

  /**
   * 任务是否正在上传
   *
   * @return {@code true}正在上传
   */
  public boolean isUploading() {
    UploadTask task = UploadTaskQueue.getInstance().getTask(mEntity.getKey());
    // A task that is queued but not running counts as not uploading.
    return task != null && task.isRunning();
  }
}
