package com.facebook.reviews.event;

public abstract class ReviewEvents$PageOverallRatingUpdatedEventSubscriber
		extends ReviewEventSubscriber<ReviewEvents$PageOverallRatingUpdatedEvent> {

	/**
	 * Ties this subscriber to PageOverallRatingUpdatedEvent as its event class.
	 */
	public Class<ReviewEvents$PageOverallRatingUpdatedEvent> getEventClass() {
		return ReviewEvents$PageOverallRatingUpdatedEvent.class;
	}
}
