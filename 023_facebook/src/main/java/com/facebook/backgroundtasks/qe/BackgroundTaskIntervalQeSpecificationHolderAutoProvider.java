/*
 * Provides BackgroundTaskIntervalQeSpecificationHolder instances; the holder has no dependencies,
 * so create calls its no-argument constructor and get delegates to create.
 */
package com.facebook.backgroundtasks.qe;

import com.facebook.inject.AbstractProvider;

public final class BackgroundTaskIntervalQeSpecificationHolderAutoProvider extends AbstractProvider<BackgroundTaskIntervalQeSpecificationHolder> {
  @Override
  public BackgroundTaskIntervalQeSpecificationHolder get() {
    return create();
  }

  public BackgroundTaskIntervalQeSpecificationHolder create() {
    return new BackgroundTaskIntervalQeSpecificationHolder();
  }
}
