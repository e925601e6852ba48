/*
 * Turns off review auto-scroll for the page review survey unit named by the event's feed unit id,
 * then refreshes the feed.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.ReviewEvents;
import com.facebook.graphql.model.PageReviewSurveyFeedUnit;

class NewsFeedFragment$DisablePageReviewAutoScrollEventSubscriber extends ReviewEvents.DisableAutoScrollEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$DisablePageReviewAutoScrollEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    NewsFeedFragment$DisablePageReviewAutoScrollEventSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        PageReviewSurveyFeedUnit surveyUnit = NewsFeedFragment.findPageReviewSurveyUnit(this.fragment, ((ReviewEvents.DisableAutoScrollEvent) fbEvent).getFeedUnitId());
        // An unknown feed unit id leaves the feed untouched and skips the refresh.
        if (surveyUnit != null) {
            NewsFeedFragment.disableReviewAutoScroll(this.fragment, surveyUnit);
            this.fragment.notifyFeedChanged();
        }
    }
}
