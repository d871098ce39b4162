/*
 * Stand-in for the download library com.arialyy.aria, which no registry serves: a small working
 * replacement with only the members that the app and its generated proxies call.
 */
package com.arialyy.aria.core.inf;

/**
 * What a task is set up through before it starts.
 */
public abstract class AbsTarget<TARGET extends AbsTarget, ENTITY extends AbsEntity, TASK_ENTITY> {
  protected ENTITY mEntity;

  public abstract boolean taskExists();
}
