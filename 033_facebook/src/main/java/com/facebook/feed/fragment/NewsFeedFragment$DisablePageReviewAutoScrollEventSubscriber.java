/*
 * Turns off auto-scroll for a page review survey unit when an event names it, then refreshes the
 * feed. An id with no matching unit is ignored and leaves the feed untouched.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.ReviewEvents;
import com.facebook.graphql.model.PageReviewSurveyFeedUnit;

class NewsFeedFragment$DisablePageReviewAutoScrollEventSubscriber extends ReviewEvents.DisableAutoScrollEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$DisablePageReviewAutoScrollEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(ReviewEvents.DisableAutoScrollEvent event) {
        PageReviewSurveyFeedUnit unit = this.fragment.findReviewSurveyUnit(event.getUnitId());
        if (unit != null) {
            this.fragment.disableAutoScroll(unit);
            this.fragment.notifyFeedChanged();
        }
    }
}
