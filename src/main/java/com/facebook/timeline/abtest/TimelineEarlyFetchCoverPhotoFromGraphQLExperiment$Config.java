package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineEarlyFetchCoverPhotoFromGraphQLExperiment}.
 */
@Immutable
public class TimelineEarlyFetchCoverPhotoFromGraphQLExperiment$Config {
  /** Whether the cover photo is fetched early. */
  public final boolean enabled;

  public TimelineEarlyFetchCoverPhotoFromGraphQLExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
