/*
 * A QuickExperiment that names itself and wraps parameters in a config object. getInstance builds
 * one shared instance with double-checked locking, and getLazy hands out a wrapper that defers to
 * getInstance.
 */
package com.facebook.feed.photoreminder;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The fb4a_photo_reminder_v34 experiment: its parameters for this user become a
 * {@link PhotoReminderQuickExperiment$Config}.
 */
@Singleton
public class PhotoReminderQuickExperiment implements QuickExperiment<PhotoReminderQuickExperiment$Config> {
  /**
   * volatile for the unlocked first check in getInstance.
   */
  private static volatile PhotoReminderQuickExperiment instance;

  @Inject
  public PhotoReminderQuickExperiment() {
  }

  /** Builds a new config on every call; AutoQECacheForPhotoReminderModule keeps one. */
  @Override
  public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    return new PhotoReminderQuickExperiment$Config(quickExperimentParameters);
  }

  public final String getName() {
    // Must match the name in AutoQESpecForPhotoReminderModule's specification.
    return "fb4a_photo_reminder_v34";
  }

  /**
   * The injector is never read, so a null injector still yields the instance, unlike the other
   * getInstance methods in this package that need one.
   */
  public static PhotoReminderQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
    if (instance == null) {
      synchronized (PhotoReminderQuickExperiment.class) {
        if (instance == null) {
          instance = new PhotoReminderQuickExperiment();
        }
      }
    }
    return instance;
  }

  /**
   * Returns a new wrapper each time; the singleton itself is created only when the wrapper's get
   * runs.
   */
  public static Lazy<PhotoReminderQuickExperiment> getLazy(InjectorLike injectorLike) {
    return new Provider_PhotoReminderQuickExperiment__com_facebook_feed_photoreminder_PhotoReminderQuickExperiment__INJECTED_BY_TemplateInjector(injectorLike);
  }
}
