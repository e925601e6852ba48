/*
 * Records a page rating on the matching review survey item. It stamps the current time and the
 * rating, refreshes the item and the feed, and then submits the review. The local update comes
 * first, so the rating shows before submission.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.ReviewEvents;
import com.facebook.graphql.model.PageReviewSurveyFeedUnitItemViewModel;

class NewsFeedFragment$PageRatedSubscriber extends ReviewEvents.PageRatedEventEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$PageRatedSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(ReviewEvents.PageRatedEvent event) {
        PageReviewSurveyFeedUnitItemViewModel viewModel = this.fragment.findReviewItemViewModel(event.unitId, event.pageId);
        if (viewModel != null) {
            viewModel.setRatedTime(System.currentTimeMillis());
            viewModel.setRating(event.rating);
            this.fragment.updateReviewItem(viewModel, true);
            this.fragment.notifyFeedChanged();
            // The review is submitted with empty text, the event's rating and a null final
            // argument.
            this.fragment.submitReview(viewModel, "", event.rating, null);
        }
    }
}
