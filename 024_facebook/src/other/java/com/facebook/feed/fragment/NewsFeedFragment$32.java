/*
 * Listener the feed data loader calls back into: it saves and restores the list's scroll state
 * around adapter refreshes and handles a finished load. On completion it records a loaded gap,
 * reports the result, and post-processes it either on the background handler or inline, as the
 * experiment config decides. Loading-complete UI handling runs only once the view is ready.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.data.FetchPortion;
import com.facebook.api.feedtype.FeedType;
import com.facebook.debug.tracer.Tracer;
import com.facebook.feed.data.FeedDataLoaderListener;
import com.facebook.feed.data.qe.FeedLoadPostProcessBackgroundExperiment;
import com.facebook.feed.model.FetchResultState;

class NewsFeedFragment$32 implements FeedDataLoaderListener {
    final NewsFeedFragment fragment;
    /**
     * Set by saveListState and reapplied by restoreListState; it is not cleared after a restore,
     * so a later restore with no new save reapplies the same state.
     */
    private ListViewState pendingListState;

    public final void restoreListState() {
        this.fragment.refreshFeedAdapter();
        if (this.pendingListState != null) {
            NewsFeedFragment.access$3100(this.fragment, this.pendingListState);
        }
    }

    public final void saveListState() {
        // With no ready view nothing is captured, and any earlier saved state is kept.
        if (this.fragment.isViewReady()) {
            this.pendingListState = this.fragment.captureListViewState();
        }
    }

    public final void onFeedLoadComplete(boolean freshFetch, FetchFeedResult fetchFeedResult, FetchResultState resultSource, String operationName, int gapPosition, FetchPortion fetchPortion) {
        Tracer.start("onLoadingComplete");
        // Gap positions of 0 or less, or any feed other than the news feed, skip gap tracking.
        if (gapPosition > 0 && this.fragment.getFeedType().getName() == FeedType.Name.NEWS_FEED) {
            this.fragment.gapTracker.onGapLoaded(gapPosition);
        }
        this.fragment.fetchResultObserver.onFetchResult(fetchFeedResult);
        // Exposure is logged on every completed load, before the config is read.
        this.fragment.experimentController.trackExposure(this.fragment.postProcessBackgroundExperiment);
        if (((FeedLoadPostProcessBackgroundExperiment.Config) this.fragment.experimentController.getConfig(this.fragment.postProcessBackgroundExperiment)).isEnabled()) {
            // Post-processing of the result is handed to the handler instead of running inline
            this.fragment.postProcessRunnable = new NewsFeedFragment$32$1(this, fetchFeedResult);
            this.fragment.backgroundHandler.post(this.fragment.postProcessRunnable);
        } else {
            NewsFeedFragment.access$3000(this.fragment, fetchFeedResult);
        }
        if (this.fragment.isViewReady()) {
            this.fragment.handleLoadingComplete(freshFetch, resultSource, operationName, gapPosition, fetchPortion, fetchFeedResult);
        }
        Tracer.stop();
    }

    public final boolean canLoadMore() {
        return this.fragment.canFetchMore();
    }

    NewsFeedFragment$32(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
