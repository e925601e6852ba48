/*
 * Future callback, created with one page review survey item, that logs that item's delete-review
 * analytics event once the delete operation completes. Success and failure both call the same
 * logging method, so the event is recorded whatever the outcome. The result object and the
 * exception are both ignored.
 */
package com.facebook.feed.fragment;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.graphql.model.PageReviewSurveyFeedUnitItemViewModel;
import com.google.common.util.concurrent.FutureCallback;

class NewsFeedFragment$DeletePlaceReviewEventSubscriber$1 implements FutureCallback<Object> {
    final PageReviewSurveyFeedUnitItemViewModel model;
    final NewsFeedFragment$DeletePlaceReviewEventSubscriber subscriber;

    NewsFeedFragment$DeletePlaceReviewEventSubscriber$1(NewsFeedFragment$DeletePlaceReviewEventSubscriber deletePlaceReviewEventSubscriber, PageReviewSurveyFeedUnitItemViewModel pageReviewSurveyFeedUnitItemViewModel) {
        this.subscriber = deletePlaceReviewEventSubscriber;
        this.model = pageReviewSurveyFeedUnitItemViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        logDeleteReview();
    }

    private void logDeleteReview() {
        AnalyticsLogger analyticsLogger = this.subscriber.fragment.analyticsLogger;
        NewsFeedAnalyticsEventBuilder eventBuilder = this.subscriber.fragment.newsFeedAnalyticsEventBuilder;
        // Builds the event from the model's tracking codes and its delete-review event name
        // through the static builder, then hands it to the fragment's analytics logger.
        analyticsLogger.reportEvent(NewsFeedAnalyticsEventBuilder.buildTrackingEvent(this.model.getTrackingCodes(), this.model.getDeleteReviewEventName()));
    }

    @Override
    public final void onFailure(Throwable th) {
        logDeleteReview();
    }
}
