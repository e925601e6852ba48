/*
 * Base subscriber for review feedback updates, such as those reposted from flyout comments and
 * likes; it names its event class and forwards each event to the abstract callback.
 */
package com.facebook.reviews.event;

public abstract class ReviewEvents$ReviewFeedbackUpdatedEventSubscriber
		extends ReviewEventSubscriber<ReviewEvents$ReviewFeedbackUpdatedEvent> {

	public Class<ReviewEvents$ReviewFeedbackUpdatedEvent> getEventClass() {
		return ReviewEvents$ReviewFeedbackUpdatedEvent.class;
	}

	@Override
	public void onEvent(ReviewEvents$ReviewFeedbackUpdatedEvent event) {
		onReviewFeedbackUpdated(event);
	}

	public abstract void onReviewFeedbackUpdated(ReviewEvents$ReviewFeedbackUpdatedEvent event);
}
