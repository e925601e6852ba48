/*
 * Holds the shared sequence definitions used by the reviews sequence logger.
 */
package com.facebook.reviews.perf;

import com.facebook.reviews.ui.PageReviewsFragment;

public class ReviewSequences {

  public static final String pageReviewsClassName = PageReviewsFragment.class.getName();

  /**
   * Declared after pageReviewsClassName because both constructors read it during class
   * initialization; placed earlier, they would see null.
   */
  public static final ReviewSequences$LoadSectionsSequence loadSectionsSequence =
      new ReviewSequences$LoadSectionsSequence();
  public static final ReviewSequences$SeeMoreSequence seeMoreSequence = new ReviewSequences$SeeMoreSequence();
}
