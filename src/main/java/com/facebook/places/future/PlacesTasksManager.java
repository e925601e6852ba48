package com.facebook.places.future;

import com.facebook.inject.InjectorLike;
import com.facebook.ui.futures.TasksManager;

/**
 * The running tasks of a places screen (the place picker's searches), by key; each screen gets
 * a manager of its own.
 */
public class PlacesTasksManager<KEY> extends TasksManager<KEY> {

  public PlacesTasksManager() {
  }

  @SuppressWarnings("rawtypes")
  public static PlacesTasksManager getInstance(InjectorLike injector) {
    return new PlacesTasksManager();
  }
}
