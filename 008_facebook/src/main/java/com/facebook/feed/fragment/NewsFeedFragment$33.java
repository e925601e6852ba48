/*
 * Feed data-loader listener that keeps the NewsFeedFragment in step with its loader. Before a data
 * change it snapshots the list position; after the change it clears transient state and restores
 * that snapshot. On a completed fetch it updates the item count and paging tracker for the news
 * feed, notifies the load observer and stores the result. It then hands the result to
 * handleFetchResult either at once or through a handler post, depending on an experiment.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.data.FetchPortion;
import com.facebook.api.feed.FeedType;
import com.facebook.debug.tracer.Tracer;
import com.facebook.feed.data.FeedDataLoaderListener;
import com.facebook.feed.data.qe.FeedLoadPostProcessBackgroundExperiment;
import com.facebook.feed.model.FetchResultState;

class NewsFeedFragment$33 implements FeedDataLoaderListener {
    /**
     * Null until the first onBeforeDataChanged call that finds a list view; after that it holds
     * the latest snapshot taken.
     */
    private ListViewState savedListViewState;
    final NewsFeedFragment fragment;

    NewsFeedFragment$33(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onAfterDataChanged() {
        this.fragment.clearTransientState();
        if (this.savedListViewState != null) {
            NewsFeedFragment.restoreListViewState(this.fragment, this.savedListViewState);
        }
    }

    public final void onBeforeDataChanged() {
        if (this.fragment.hasListView()) {
            this.savedListViewState = this.fragment.captureListViewState();
        }
    }

    public final void onFetchCompleted(boolean succeeded, FetchFeedResult fetchFeedResult, FetchResultState fetchResultState, String message, int count, FetchPortion fetchPortion) {
        Tracer.start("NewsfeedFragment.onLoadingComplete");
        try {
            // Only positive counts on the NEWS_FEED type are added. For example, loadedItemCount
            // 10 plus count 5 gives 15, which is then pushed to the paging tracker. The ==
            // compares enum constants.
            if (count > 0 && this.fragment.getFeedType().getName() == FeedType.Name.NEWS_FEED) {
                this.fragment.loadedItemCount = this.fragment.loadedItemCount + count;
                this.fragment.feedPagingTracker.setLoadedCount(this.fragment.loadedItemCount);
            }
            this.fragment.feedLoadObserver.onLoadComplete(succeeded, fetchPortion, count, fetchFeedResult, this.fragment.getFeedSource());
            this.fragment.feedResultHolder.setResult(fetchFeedResult);
            this.fragment.qeExperimentController.logExposure(this.fragment.postProcessExperiment);
            // Exposure is logged before the config is read. When the experiment is enabled, the
            // runnable is saved as pendingPostProcessRunnable, which isFetchPending reports, and
            // runs later on the handler; otherwise the result is handled inline.
            if (this.fragment.qeExperimentController.getConfig(this.fragment.postProcessExperiment).isEnabled()) {
                this.fragment.pendingPostProcessRunnable = new NewsFeedFragment$33$1(this, fetchFeedResult);
                this.fragment.handler.post(this.fragment.pendingPostProcessRunnable);
            } else {
                NewsFeedFragment.handleFetchResult(this.fragment, fetchFeedResult);
            }
            if (this.fragment.hasListView()) {
                this.fragment.handleLoadingComplete(succeeded, fetchResultState, message, count, fetchPortion, fetchFeedResult);
            }
        } finally {
            Tracer.stop();
        }
    }

    public final void onDataChanged() {
        this.fragment.notifyFeedChanged();
    }

    public final void onLoadingStateChanged(boolean isLoading) {
        this.fragment.updateLoadingState();
    }

    /**
     * The result is kept when its load completes (onFetchCompleted).
     */
    public final void onFeedFetched(FetchFeedResult fetchFeedResult) {
    }

    /**
     * A result posted for handling on the main thread is still pending.
     */
    public final boolean isFetchPending() {
        return this.fragment.pendingPostProcessRunnable != null;
    }

    public final boolean onLoadMore() {
        return this.fragment.tryLoadMore();
    }
}
