package com.facebook.reviews.gating.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the reviews netego unit auto scroll experiment.
 */
@Immutable
public class ReviewsNetegoUnitAutoScrollQE$Config {
  /** Whether the reviews unit of the feed scrolls to its next card by itself. */
  public final boolean autoScrollEnabled;

  ReviewsNetegoUnitAutoScrollQE$Config(boolean autoScrollEnabled) {
    this.autoScrollEnabled = autoScrollEnabled;
  }
}
