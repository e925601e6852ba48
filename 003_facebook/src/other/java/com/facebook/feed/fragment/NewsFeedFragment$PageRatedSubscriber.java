/*
 * Records a rating chosen in a page review survey. The item is stamped with the current time and
 * the rating, the feed is refreshed and then the rating is submitted. The view model changes
 * first, so the feed shows the rating before the submission starts.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.ReviewEvents;
import com.facebook.graphql.model.PageReviewSurveyFeedUnitItemViewModel;

class NewsFeedFragment$PageRatedSubscriber extends ReviewEvents.PageRatedEventEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$PageRatedSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    NewsFeedFragment$PageRatedSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        ReviewEvents.PageRatedEvent pageRatedEvent = (ReviewEvents.PageRatedEvent) fbEvent;
        PageReviewSurveyFeedUnitItemViewModel viewModel = NewsFeedFragment.findPageReviewItem(this.fragment, pageRatedEvent.feedUnitId, pageRatedEvent.pageId);
        // If no item matches the feed unit id and page id, the event is dropped and nothing is
        // submitted.
        if (viewModel != null) {
            viewModel.setRatedAt(System.currentTimeMillis());
            viewModel.setRating(pageRatedEvent.rating);
            NewsFeedFragment.updatePageReviewItem(this.fragment, viewModel, true);
            this.fragment.notifyFeedChanged();
            NewsFeedFragment.submitPageRating(this.fragment, viewModel, "", pageRatedEvent.rating);
        }
    }
}
