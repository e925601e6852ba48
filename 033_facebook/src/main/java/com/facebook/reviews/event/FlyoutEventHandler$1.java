/*
 * Flyout-bus subscriber that turns each posted-comment event into a review feedback update
 * carrying the same feedback, posted on the review event bus for the list's subscribers.
 */
package com.facebook.reviews.event;

import com.facebook.ufiservices.event.FlyoutEvents$PostCommentEvent;
import com.facebook.ufiservices.event.FlyoutEvents$PostCommentEventSubscriber;

class FlyoutEventHandler$1 extends FlyoutEvents$PostCommentEventSubscriber {

	final FlyoutEventHandler outer;
	FlyoutEventHandler$1(FlyoutEventHandler flyoutEventHandler) {
		super();
		outer = flyoutEventHandler;
	}

	@Override
	public void onEvent(FlyoutEvents$PostCommentEvent postCommentEvent) {
		outer.reviewEventBus.post(new ReviewEvents$ReviewFeedbackUpdatedEvent(postCommentEvent.feedback));
	}
}
