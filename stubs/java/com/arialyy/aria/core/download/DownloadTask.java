/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.inf.AbsEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into its file on a worker thread, keeping the entity's state and progress.
 */
public class DownloadTask implements Runnable {
  private final DownloadEntity entity;
  /** The state that a stop or cancel asks the worker to end in; 0 while it may go on. */
  private int stopState;

  DownloadTask(DownloadEntity entity) {
    this.entity = entity;
  }

  public String getKey() {
    return entity.getUrl();
  }

  public DownloadEntity getEntity() {
    return entity;
  }

  public int getPercent() {
    return entity.getPercent();
  }

  public String getDownloadPath() {
    return entity.getDownloadPath();
  }

  boolean isRunning() {
    return entity.getState() == AbsEntity.STATE_PRE || entity.getState() == AbsEntity.STATE_RUNNING;
  }

  void start() {
    entity.setState(AbsEntity.STATE_PRE);
    DownloadReceiver.post(DownloadReceiver.ON_PRE, this);
    new Thread(this, "download " + getKey()).start();
  }

  /**
   * Asks a running download to end in the given state, which it does at its next chunk; false
   * when none runs.
   */
  synchronized boolean stop(int state) {
    if (!isRunning()) {
      return false;
    }
    stopState = state;
    return true;
  }

  private synchronized boolean isStopped() {
    return stopState != 0;
  }

  @Override public void run() {
    File file = new File(entity.getDownloadPath());
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
      int status = connection.getResponseCode();
      if (status / 100 != 2) {
        throw new IOException("HTTP " + status);
      }
      entity.setFileSize(connection.getContentLength());
      entity.setState(AbsEntity.STATE_RUNNING);
      DownloadReceiver.post(DownloadReceiver.ON_START, this);
      file.getParentFile().mkdirs();
      InputStream in = connection.getInputStream();
      OutputStream out = new FileOutputStream(file);
      try {
        byte[] buffer = new byte[8192];
        int length;
        while (!isStopped() && (length = in.read(buffer)) != -1) {
          out.write(buffer, 0, length);
          entity.setCurrentProgress(entity.getCurrentProgress() + length);
          DownloadReceiver.post(DownloadReceiver.ON_RUNNING, this);
        }
      } finally {
        in.close();
        out.close();
      }
      finish();
    } catch (IOException e) {
      // A failed download leaves no partial file behind.
      file.delete();
      entity.setState(AbsEntity.STATE_FAIL);
      DownloadReceiver.post(DownloadReceiver.ON_FAIL, this);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  private synchronized void finish() {
    int state = stopState == 0 ? AbsEntity.STATE_COMPLETE : stopState;
    entity.setState(state);
    DownloadReceiver.post(state == AbsEntity.STATE_STOP ? DownloadReceiver.ON_STOP
        : state == AbsEntity.STATE_CANCEL ? DownloadReceiver.ON_CANCEL : DownloadReceiver.ON_COMPLETE, this);
  }
}
