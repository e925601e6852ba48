package com.facebook.reviews.gating.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the review story redesign experiment.
 */
@Immutable
public class ReviewStoryRedesignQE$Config {
  /** Whether review stories use the redesigned layout. */
  public final boolean redesignEnabled;

  ReviewStoryRedesignQE$Config(boolean redesignEnabled) {
    this.redesignEnabled = redesignEnabled;
  }
}
