package com.facebook.timeline.cache;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.cache.db.TimelineDatabaseSupplier;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Drops the timelines cached on the device, after a change (an unfriending, a block) that makes
 * what they show about the viewer's relations stale, and when the user's data is cleared.
 */
@Singleton
public class TimelineUserDataCleaner implements IHaveUserData {
  private static final Class<?> TAG = TimelineUserDataCleaner.class;
  private static TimelineUserDataCleaner sInstance;

  private final TimelineDatabaseSupplier databaseSupplier;

  @Inject
  public TimelineUserDataCleaner(TimelineDatabaseSupplier databaseSupplier) {
    this.databaseSupplier = databaseSupplier;
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static TimelineUserDataCleaner getInstance(@Nullable InjectorLike injector) {
    synchronized (TimelineUserDataCleaner.class) {
      if (sInstance == null && injector != null) {
        sInstance = new TimelineUserDataCleaner(
            injector.getInstance(TimelineDatabaseSupplier.class));
      }
      return sInstance;
    }
  }

  public static Provider<TimelineUserDataCleaner> getProvider(InjectorLike injector) {
    return new Provider_TimelineUserDataCleaner__com_facebook_timeline_cache_TimelineUserDataCleaner__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  @Override
  public void clearUserData() {
    clearUserData("ClearUserData");
  }

  /** The reason names the action that made the cached timelines stale. */
  public void clearUserData(String reason) {
    BLog.info(TAG, "Clearing cached timelines: %s", reason);
    databaseSupplier.clearDatabase();
  }
}
