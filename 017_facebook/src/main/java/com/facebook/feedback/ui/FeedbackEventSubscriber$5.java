/*
 * Applies an UpdateFeedbackEvent by handing the event's feedback straight to the callback. There
 * is no merge, and unlike the other handlers this one never reads the subscriber's feedback field.
 */
package com.facebook.feedback.ui;

import com.facebook.feed.rows.core.events.Action;
import com.facebook.feedback.events.FeedbackEvents$UpdateFeedbackEvent;

class FeedbackEventSubscriber$5 implements Action<FeedbackEvents$UpdateFeedbackEvent> {
    final FeedbackEventSubscriber subscriber;

    FeedbackEventSubscriber$5(FeedbackEventSubscriber feedbackEventSubscriber) {
        this.subscriber = feedbackEventSubscriber;
    }

    public final void dispatch(FeedbackEvents$UpdateFeedbackEvent event) {
        onUpdateFeedback(event);
    }

    private void onUpdateFeedback(FeedbackEvents$UpdateFeedbackEvent updateFeedbackEvent) {
        subscriber.feedbackCallback.apply(updateFeedbackEvent.getFeedback());
    }
}
