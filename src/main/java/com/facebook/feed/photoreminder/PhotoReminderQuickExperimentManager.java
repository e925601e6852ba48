/*
 * Holds one shared manager wrapping the module's experiment cache. getInstance builds it once,
 * using double-checked locking on a volatile field and the cache that the injector supplies.
 */
package com.facebook.feed.photoreminder;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the photo reminder experiment (fb4a_photo_reminder_v34) for the photo reminder; its
 * config for this user is kept by {@link AutoQECacheForPhotoReminderModule}.
 */
@Singleton
public class PhotoReminderQuickExperimentManager {
  private static volatile PhotoReminderQuickExperimentManager instance;
  /**
   * Fixed at construction; every caller of this singleton shares the same cache object.
   */
  private final AutoQECacheForPhotoReminderModule experimentCache;

  @Inject
  public PhotoReminderQuickExperimentManager(AutoQECacheForPhotoReminderModule experimentCache) {
    this.experimentCache = experimentCache;
  }

  public static PhotoReminderQuickExperimentManager getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PhotoReminderQuickExperimentManager.class) {
        // A null injector leaves instance unset, so that call returns null, and a later call with
        // an injector builds it.
        if (instance == null && injector != null) {
          instance = new PhotoReminderQuickExperimentManager(
              AutoQECacheForPhotoReminderModule.getInstance(injector));
        }
      }
    }
    return instance;
  }
}
