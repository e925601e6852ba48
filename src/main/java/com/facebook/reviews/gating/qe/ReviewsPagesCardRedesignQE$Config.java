package com.facebook.reviews.gating.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the reviews card on pages refresh experiment.
 */
@Immutable
public class ReviewsPagesCardRedesignQE$Config {
  /** Whether the reviews card of a page uses the refreshed layout. */
  public final boolean redesignEnabled;

  ReviewsPagesCardRedesignQE$Config(boolean redesignEnabled) {
    this.redesignEnabled = redesignEnabled;
  }
}
