/*
 * Base subscriber for page overall rating updates: it reports the event class it handles and
 * forwards each event to the abstract callback that subclasses implement.
 */
package com.facebook.reviews.event;

public abstract class ReviewEvents$PageOverallRatingUpdatedEventSubscriber
		extends ReviewEventSubscriber<ReviewEvents$PageOverallRatingUpdatedEvent> {

	public Class<ReviewEvents$PageOverallRatingUpdatedEvent> getEventClass() {
		return ReviewEvents$PageOverallRatingUpdatedEvent.class;
	}

	@Override
	public void onEvent(ReviewEvents$PageOverallRatingUpdatedEvent event) {
		onPageOverallRatingUpdated(event);
	}

	public abstract void onPageOverallRatingUpdated(ReviewEvents$PageOverallRatingUpdatedEvent event);
}
