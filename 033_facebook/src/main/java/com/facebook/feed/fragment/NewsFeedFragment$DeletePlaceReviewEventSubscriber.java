/*
 * Handles a review-delete event by clearing the matching survey item's rating in the feed at once.
 * It then starts a service operation that deletes the page review, and logs the outcome either
 * way. The local change and feed refresh happen before the request starts, so the cleared rating
 * shows at once. Nothing here restores it if the request later fails.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.common.pagesprotocol.DeletePageReviewParams;
import com.facebook.common.pagesprotocol.PagesReviewServiceHandler;
import com.facebook.feed.util.event.ReviewEvents;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.PageReviewSurveyFeedUnitItemViewModel;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;
class NewsFeedFragment$DeletePlaceReviewEventSubscriber extends ReviewEvents.DeleteReviewEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$DeletePlaceReviewEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(ReviewEvents.DeleteReviewEvent event) {
        // A null view model means no matching unit and page pair is in this feed, so the event is
        // dropped and no request is sent.
        final PageReviewSurveyFeedUnitItemViewModel viewModel = this.fragment.findReviewItemViewModel(event.unitId, event.pageId);
        if (viewModel != null) {
            viewModel.clearRating();
            this.fragment.updateReviewItem(viewModel, false);
            this.fragment.notifyFeedChanged();
            Bundle params = new Bundle();
            // The numeric page id is sent as a decimal string, e.g. 12345 becomes "12345", with
            // the edit-menu mechanism and native netego surface as curation tags.
            params.putParcelable("deleteReviewParams", new DeletePageReviewParams(String.valueOf(event.pageId), CurationMechanism.EDIT_MENU, CurationSurface.NATIVE_NETEGO));
            // With the direct executor, the callback runs on whichever thread completes the
            // operation's future.
            Futures.addCallback((ListenableFuture) this.fragment.operationFactory.newInstance(PagesReviewServiceHandler.DELETE_PAGE_REVIEW, params).start(), new FutureCallback<OperationResult>() {
                @Override
                public void onSuccess(OperationResult result) {
                    logResult(true);
                }

                @Override
                public void onFailure(Throwable t) {
                    logResult(false);
                }

                // Success and failure produce the same kind of analytics event; only the flag
                // passed to getLoggingData differs.
                private void logResult(boolean success) {
                    NewsFeedFragment$DeletePlaceReviewEventSubscriber.this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) NewsFeedFragment$DeletePlaceReviewEventSubscriber.this.fragment.reviewAnalyticsEventFactory.createDeleteReviewEvent(viewModel.getPageId(), viewModel.getLoggingData(success)));
                }
            }, MoreExecutors.directExecutor());
        }
    }
}
