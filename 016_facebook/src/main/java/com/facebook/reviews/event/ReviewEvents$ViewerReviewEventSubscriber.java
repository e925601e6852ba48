/*
 * Abstract subscriber that turns a viewer review event into one of two callbacks, chosen by the
 * event's type code.
 */
package com.facebook.reviews.event;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

public abstract class ReviewEvents$ViewerReviewEventSubscriber extends ReviewEventSubscriber<ReviewEvents$ViewerReviewEvent> {
  public abstract void onReviewWithFeedback(ReviewFragmentsInterfaces$ReviewWithFeedback reviewWitFeedback);

  public abstract void onViewerReviewCleared();

  public Class<ReviewEvents$ViewerReviewEvent> getEventClass() {
    return ReviewEvents$ViewerReviewEvent.class;
  }

  @Override
  public final void onEvent(ReviewEvents$ViewerReviewEvent event) {
    // Type 0 passes on the feedback, which may be null. Type 1 calls the cleared hook and ignores
    // the payload. Any other code, such as 2, throws.
    switch (event.type) {
      case 0:
        onReviewWithFeedback(event.feedback);
        return;
      case 1:
        onViewerReviewCleared();
        return;
      default:
        throw new IllegalArgumentException("No event type matches: " + event.type);
    }
  }
}
