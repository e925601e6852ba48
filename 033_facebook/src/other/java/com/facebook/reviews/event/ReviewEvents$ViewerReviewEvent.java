/*
 * Immutable event about a viewer's action on one review, identified by reviewId. eventType selects
 * the subscriber callback, and feedback may be null.
 */
package com.facebook.reviews.event;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces;

import javax.annotation.Nullable;

public final class ReviewEvents$ViewerReviewEvent extends ReviewEvent {

	// 0: with feedback, 1: without feedback
	final int eventType;
	public final ReviewFragmentsInterfaces.ReviewWithFeedback feedback;
	public final String reviewId;

	ReviewEvents$ViewerReviewEvent(int eventType, String reviewId, @Nullable ReviewFragmentsInterfaces.ReviewWithFeedback feedback) {
		this.eventType = eventType;
		this.reviewId = reviewId;
		this.feedback = feedback;
	}
}
