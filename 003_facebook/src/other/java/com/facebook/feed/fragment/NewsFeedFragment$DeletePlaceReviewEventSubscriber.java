/*
 * Handles a delete-review event by clearing the rating on the matching page review survey item,
 * refreshing the feed, and then starting a delete_page_review operation. The feed is changed
 * before the operation starts, so it shows the cleared rating without waiting for a result. The
 * operation's future goes to a callback built from this subscriber and the view model, run on the
 * direct executor.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.common.pagesprotocol.DeletePageReviewParams;
import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.ReviewEvents;
import com.facebook.graphql.model.PageReviewSurveyFeedUnitItemViewModel;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;
class NewsFeedFragment$DeletePlaceReviewEventSubscriber extends ReviewEvents.DeleteReviewEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$DeletePlaceReviewEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    NewsFeedFragment$DeletePlaceReviewEventSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        ReviewEvents.DeleteReviewEvent deleteReviewEvent = (ReviewEvents.DeleteReviewEvent) fbEvent;
        PageReviewSurveyFeedUnitItemViewModel viewModel = NewsFeedFragment.findPageReviewItem(this.fragment, deleteReviewEvent.feedUnitId, deleteReviewEvent.pageId);
        // If no item matches the feed unit id and page id, the event is ignored and no operation
        // is started.
        if (viewModel != null) {
            viewModel.clearRating();
            NewsFeedFragment.updatePageReviewItem(this.fragment, viewModel, false);
            this.fragment.notifyFeedChanged();
            Bundle bundle = new Bundle();
            // The page id is sent as a string, for example 12345 becomes "12345", together with
            // the edit-menu mechanism and the native netego surface.
            bundle.putParcelable("deleteReviewParams", new DeletePageReviewParams(String.valueOf(deleteReviewEvent.pageId), CurationMechanism.EDIT_MENU, CurationSurface.NATIVE_NETEGO));
            Futures.addCallback((ListenableFuture) this.fragment.operationFactory.newOperation("delete_page_review", bundle).start(), new NewsFeedFragment$DeletePlaceReviewEventSubscriber$1(this, viewModel), MoreExecutors.directExecutor());
        }
    }
}
