/*
 * Builds a BackgroundTaskPrerequisiteChecker for the injection framework, passing the auth data
 * store, network manager and app state manager from getInstance in constructor order; get
 * delegates to create, which constructs a new checker on each call.
 */
package com.facebook.backgroundtasks;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.inject.AbstractProvider;

public final class BackgroundTaskPrerequisiteCheckerAutoProvider extends AbstractProvider<BackgroundTaskPrerequisiteChecker> {
  @Override
  public BackgroundTaskPrerequisiteChecker get() {
    return create();
  }

  public BackgroundTaskPrerequisiteChecker create() {
    return new BackgroundTaskPrerequisiteChecker(getInstance(LoggedInUserAuthDataStore.class), getInstance(FbNetworkManager.class), getInstance(AppStateManager.class));
  }
}
