/*
 * Flyout-bus subscriber that turns each like-click event into a review feedback update carrying
 * the same feedback, posted on the review event bus for the list's subscribers.
 */
package com.facebook.reviews.event;

import com.facebook.ufiservices.event.FlyoutEvents$LikeClickedEvent;
import com.facebook.ufiservices.event.FlyoutEvents$LikeClickedEventSubscriber;

class FlyoutEventHandler$2 extends FlyoutEvents$LikeClickedEventSubscriber {

	final FlyoutEventHandler outer;
	FlyoutEventHandler$2(FlyoutEventHandler flyoutEventHandler) {
		super();
		outer = flyoutEventHandler;
	}

	@Override
	public void onEvent(FlyoutEvents$LikeClickedEvent likeClickedEvent) {
		outer.reviewEventBus.post(new ReviewEvents$ReviewFeedbackUpdatedEvent(likeClickedEvent.feedback));
	}

}
