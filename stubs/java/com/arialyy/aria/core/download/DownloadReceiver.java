/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.ProxyClassCounter;
import com.arialyy.aria.core.inf.AbsEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The downloads that this process knows, and the listeners that their events go to.
 */
public class DownloadReceiver {
  static final int ON_PRE = 0;
  static final int ON_START = 1;
  static final int ON_RUNNING = 2;
  static final int ON_STOP = 3;
  static final int ON_CANCEL = 4;
  static final int ON_FAIL = 5;
  static final int ON_COMPLETE = 6;

  /** The tasks by URL, in the order they were started. */
  private static final Map<String, DownloadTask> TASKS = new LinkedHashMap<>();
  /** The download proxies by the object that registered them. */
  private static final Map<Object, AbsSchedulerListener> LISTENERS = new LinkedHashMap<>();
  /** The group proxies; no group runs here, so they receive no events. */
  private static final Map<Object, AbsSchedulerListener> GROUP_LISTENERS = new LinkedHashMap<>();

  private final Object obj;

  public DownloadReceiver(Object obj) {
    this.obj = obj;
  }

  /**
   * Hands obj to the proxies that Aria generated for its class, so that their events reach it.
   */
  public void register() {
    ProxyClassCounter counter = new ProxyClassCounter();
    String className = obj.getClass().getName();
    if (counter.getDownloadCounter().contains(className)) {
      LISTENERS.put(obj, createProxy(className + "$$DownloadListenerProxy"));
    }
    if (counter.getDownloadGroupCounter().contains(className)) {
      GROUP_LISTENERS.put(obj, createProxy(className + "$$DownloadGroupListenerProxy"));
    }
  }

  private AbsSchedulerListener createProxy(String proxyName) {
    try {
      AbsSchedulerListener proxy = (AbsSchedulerListener) Class.forName(proxyName).newInstance();
      proxy.setListener(obj);
      return proxy;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("no listener proxy " + proxyName, e);
    }
  }

  public DownloadTarget load(String url) {
    return new DownloadTarget(url);
  }

  /**
   * The entities of all known tasks.
   */
  public List<DownloadEntity> getTotleTaskList() {
    List<DownloadEntity> entities = new ArrayList<>();
    for (DownloadTask task : TASKS.values()) {
      entities.add(task.getEntity());
    }
    return entities;
  }

  public void stopAllTask() {
    for (DownloadTask task : TASKS.values()) {
      task.stop(AbsEntity.STATE_STOP);
    }
  }

  /**
   * Forgets every task, cancelling the running ones; the files stay for the caller to delete.
   */
  public void removeAllTask(boolean removeFile) {
    for (DownloadTask task : TASKS.values()) {
      task.stop(AbsEntity.STATE_CANCEL);
    }
    TASKS.clear();
  }

  static void start(String url, String downloadPath) {
    DownloadTask task = TASKS.get(url);
    if (task == null || !task.isRunning()) {
      task = new DownloadTask(new DownloadEntity(url, downloadPath));
      TASKS.put(url, task);
      task.start();
    }
  }

  static void cancel(String url) {
    DownloadTask task = TASKS.remove(url);
    if (task != null && !task.stop(AbsEntity.STATE_CANCEL)) {
      task.getEntity().setState(AbsEntity.STATE_CANCEL);
      post(ON_CANCEL, task);
    }
  }

  /**
   * Delivers a task's event to every registered download proxy on the main thread.
   */
  @SuppressWarnings("unchecked")
  static void post(final int event, final DownloadTask task) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        for (AbsSchedulerListener listener : new ArrayList<>(LISTENERS.values())) {
          switch (event) {
            case ON_PRE:
              listener.onPre(task);
              break;
            case ON_START:
              listener.onTaskStart(task);
              break;
            case ON_RUNNING:
              listener.onTaskRunning(task);
              break;
            case ON_STOP:
              listener.onTaskStop(task);
              break;
            case ON_CANCEL:
              listener.onTaskCancel(task);
              break;
            case ON_FAIL:
              listener.onTaskFail(task);
              break;
            default:
              listener.onTaskComplete(task);
              break;
          }
        }
      }
    });
  }
}
