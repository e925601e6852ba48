/*
 * Defines the load-sections sequence, named ReviewsListLoadSectionsSequence and tied to the page
 * reviews fragment class name; ReviewSequences holds its instance.
 */
package com.facebook.reviews.perf;

import com.facebook.sequencelogger.AbstractSequenceDefinition;
import com.google.common.collect.ImmutableSet;

public final class ReviewSequences$LoadSectionsSequence extends AbstractSequenceDefinition {

  ReviewSequences$LoadSectionsSequence() {
    super(
      "ReviewsListLoadSectionsSequence",
      false,
      ImmutableSet.of(ReviewSequences.pageReviewsClassName));
  }
}
