/*
 * Hands the injector its TasksManagers.
 */
package com.facebook.ui.futures;

import com.facebook.inject.AbstractProvider;

@SuppressWarnings("rawtypes")
public final class TasksManagerAutoProvider extends AbstractProvider<TasksManager> {
  @Override
  public TasksManager get() {
    // Every call yields a new manager; the injector goes unused.
    return TasksManager.getInstance(this);
  }
}
