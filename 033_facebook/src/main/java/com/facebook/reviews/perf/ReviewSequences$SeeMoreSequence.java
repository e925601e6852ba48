/*
 * Defines the see-more sequence, named ReviewsListSeeMoreSequence and tied to the page reviews
 * fragment class name; ReviewSequences holds its instance.
 */
package com.facebook.reviews.perf;

import com.facebook.sequencelogger.AbstractSequenceDefinition;
import com.google.common.collect.ImmutableSet;

public final class ReviewSequences$SeeMoreSequence extends AbstractSequenceDefinition {

  ReviewSequences$SeeMoreSequence() {
    super(
      "ReviewsListSeeMoreSequence",
      false,
      ImmutableSet.of(ReviewSequences.pageReviewsClassName));
  }
}
