/*
 * At init, starts a fetch of the admined pages' notification counts, but only while a user is
 * logged in. One instance is shared, built on the first getInstance with the injector's auth data
 * store and the shared counts manager. The fetched counts are kept by the counts manager, not
 * here.
 */
package com.facebook.pages.data.notification;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * After the UI has loaded, on a background thread: fetches the notification counts of the admined
 * pages, when a user is signed in.
 */
@Singleton
public class PageNotificationBackgroundTask implements INeedInit {
  /**
   * Volatile, so an instance built inside the lock is fully visible to threads that read it
   * without locking.
   */
  private static volatile PageNotificationBackgroundTask sInstance;

  private final LoggedInUserAuthDataStore loggedInUserAuthDataStore;
  private final PageNotificationCountsManager countsManager;

  @Inject
  public PageNotificationBackgroundTask(
      LoggedInUserAuthDataStore loggedInUserAuthDataStore,
      PageNotificationCountsManager countsManager) {
    this.loggedInUserAuthDataStore = loggedInUserAuthDataStore;
    this.countsManager = countsManager;
  }

  public static PageNotificationBackgroundTask getInstance(InjectorLike injector) {
    if (sInstance == null) {
      synchronized (PageNotificationBackgroundTask.class) {
        // Checked again under the lock, so two threads racing past the first check still build
        // only one task.
        if (sInstance == null) {
          sInstance = new PageNotificationBackgroundTask(
              injector.getInstance(LoggedInUserAuthDataStore.class),
              PageNotificationCountsManager.getInstance(injector));
        }
      }
    }
    return sInstance;
  }

  @Override
  public void init() {
    // With no logged-in user no fetch starts, and the counts manager keeps what it had, an empty
    // map if nothing was fetched.
    if (loggedInUserAuthDataStore.isLoggedIn()) {
      // The returned future is dropped; the counts manager's own callback stores the counts when
      // the fetch succeeds.
      countsManager.fetchCounts();
    }
  }
}
