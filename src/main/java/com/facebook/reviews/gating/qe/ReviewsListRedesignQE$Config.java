package com.facebook.reviews.gating.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the reviews list redesign experiment.
 */
@Immutable
public class ReviewsListRedesignQE$Config {
  /** Whether the reviews list shows its filter button. */
  public final boolean showFilterButton;

  /** Whether the filter menu offers the star rating filter. */
  public final boolean showStarRatingFilter;

  /** Whether the filter menu offers the most recent filter. */
  public final boolean showMostRecentFilter;

  /** Whether the filter menu offers the most helpful filter. */
  public final boolean showMostHelpfulFilter;

  ReviewsListRedesignQE$Config(boolean showFilterButton, boolean showStarRatingFilter, boolean showMostRecentFilter, boolean showMostHelpfulFilter) {
    this.showFilterButton = showFilterButton;
    this.showStarRatingFilter = showStarRatingFilter;
    this.showMostRecentFilter = showMostRecentFilter;
    this.showMostHelpfulFilter = showMostHelpfulFilter;
  }
}
