/*
 * Base subscriber for viewer review events. onEvent is final and dispatches on the type code: 0
 * calls onViewerActionWithFeedback with the id and feedback, 1 calls onViewerAction with the id
 * alone, and any other code throws IllegalArgumentException naming it.
 */
package com.facebook.reviews.event;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces;

/**
 * Dispatches a viewer review event to the callback matching its type.
 */
public abstract class ReviewEvents$ViewerReviewEventSubscriber
		extends ReviewEventSubscriber<ReviewEvents$ViewerReviewEvent> {

	public Class<ReviewEvents$ViewerReviewEvent> getEventClass() {
		return ReviewEvents$ViewerReviewEvent.class;
	}

	@Override
	public final void onEvent(ReviewEvents$ViewerReviewEvent event) {
		switch (event.eventType) {
		case 0:
			onViewerActionWithFeedback(event.reviewId, event.feedback);
			break;

		case 1:
			onViewerAction(event.reviewId);
			break;

		default:
			throw new IllegalArgumentException((new StringBuilder()).append("No event type matches: ").append(event.eventType).toString());
		}
	}

	public abstract void onViewerAction(String reviewId);

	/**
	 * Feedback can be null here, because createWithFeedback accepts a null one.
	 */
	public abstract void onViewerActionWithFeedback(String reviewId, ReviewFragmentsInterfaces.ReviewWithFeedback feedback);
}
