package com.facebook.common.init;

import javax.inject.Inject;

/**
 * Opens the {@link AppInitLock} once the high-priority init has completed.
 */
public class AppInitCompleteInitializer implements InitCompletedListener {

  private final AppInitLock appInitLock;

  @Inject
  public AppInitCompleteInitializer(AppInitLock appInitLock) {
    this.appInitLock = appInitLock;
  }

  @Override
  public void onInitCompleted() {
    appInitLock.unlock();
  }
}
