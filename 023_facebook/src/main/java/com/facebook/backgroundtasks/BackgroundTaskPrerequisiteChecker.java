/*
 * Decides whether a background task may run now by testing each prerequisite it declares against
 * login state, foreground state and network connectivity. checkPrerequisites walks the task's
 * prerequisite set, stops at the first one that fails and logs it, and returns true when the set
 * is empty or every entry passes. isPrerequisiteSatisfied maps each prerequisite value to one
 * query on the injected collaborators, which the constructor stores in final fields.
 */
package com.facebook.backgroundtasks;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.backgroundtasks.BackgroundTask.Prerequisite;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.debug.log.BLog;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Checks if the supplied tasks' prerequisites are satisfied.
 */
@Singleton
public class BackgroundTaskPrerequisiteChecker {
  private static final Class<?> logTag = BackgroundTaskPrerequisiteChecker.class;

  private final LoggedInUserAuthDataStore loggedInUserAuthDataStore;
  private final FbNetworkManager networkManager;
  private final AppStateManager appStateManager;

  @Inject
  public BackgroundTaskPrerequisiteChecker(
      LoggedInUserAuthDataStore loggedInUserAuthDataStore,
      FbNetworkManager networkManager,
      AppStateManager appStateManager) {
    this.loggedInUserAuthDataStore = loggedInUserAuthDataStore;
    this.networkManager = networkManager;
    this.appStateManager = appStateManager;
  }

  /**
   * Checks if all of the task's prerequisites are satisfied.
   */
  public boolean checkPrerequisites(BackgroundTask task) {
    Set<Prerequisite> prerequisites = task.getPrerequisites();
    // An empty set returns true at once, so no success line is logged for such tasks.
    if (prerequisites.isEmpty()) {
      return true;
    }

    // Entries are checked in the set's iteration order, and the first failure ends the loop, so
    // later prerequisites are not queried.
    for (Prerequisite prerequisite : prerequisites) {
      if (!isPrerequisiteSatisfied(prerequisite)) {
        BLog.verbose(logTag, "Prerequisite %s not satisfied for task %s", prerequisite, task.getName());
        return false;
      }
    }

    BLog.verbose(logTag, "All prerequisites satisfied for task %s", task.getName());
    return true;
  }

  private boolean isPrerequisiteSatisfied(Prerequisite prerequisite) {
    switch (prerequisite) {
      case USER_LOGGED_IN:
        // USER_LOGGED_IN also fails while a logout is in progress.
        return loggedInUserAuthDataStore.isLoggedIn() && !loggedInUserAuthDataStore.isLoggingOut();
      case USER_LOGGED_IN_ALLOWING_LOGGING_OUT:
        // This variant accepts a user who is still logged in but logging out.
        return loggedInUserAuthDataStore.isLoggedIn();
      case USER_IN_APP:
        return appStateManager.isAppInForeground();
      case NETWORK_CONNECTIVITY:
        return networkManager.isConnected();
      default:
        // Any value without a case here throws, so a new Prerequisite needs its own case before
        // tasks can use it; a null entry fails earlier with a NullPointerException from the
        // switch.
        throw new IllegalArgumentException("Unknown prerequisite: " + prerequisite);
    }
  }
}
