/*
 * Declares the experiment that controls early GraphQL fetching of the cover photo as a lazily
 * built singleton. getName identifies it to the experiment framework, and getConfig reads one
 * boolean parameter into a Config.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether a timeline's cover photo is fetched early, by its own GraphQL query.
 */
@Singleton
public class TimelineEarlyFetchCoverPhotoFromGraphQLExperiment implements QuickExperiment<TimelineEarlyFetchCoverPhotoFromGraphQLExperiment$Config> {
  /**
   * volatile makes the assignment inside the lock visible to callers that read the field without
   * locking.
   */
  private static volatile TimelineEarlyFetchCoverPhotoFromGraphQLExperiment instance;

  @Inject
  public TimelineEarlyFetchCoverPhotoFromGraphQLExperiment() {
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static TimelineEarlyFetchCoverPhotoFromGraphQLExperiment getInstance(@Nullable InjectorLike injector) {
    // A null injector skips the lock entirely and returns whatever exists, possibly null. A
    // non-null injector only permits building, and the inner check keeps construction to one even
    // when threads race.
    if (instance == null && injector != null) {
      synchronized (TimelineEarlyFetchCoverPhotoFromGraphQLExperiment.class) {
        if (instance == null) {
          instance = new TimelineEarlyFetchCoverPhotoFromGraphQLExperiment();
        }
      }
    }
    return instance;
  }

  public final String getName() {
    return "android_timeline_early_fetch_cover_photo_from_graphql";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // Parameters without "enabled" produce a Config with enabled false, so the early fetch stays
    // off by default.
    return new TimelineEarlyFetchCoverPhotoFromGraphQLExperiment$Config(
        parameters.getBoolean("enabled", false));
  }
}
