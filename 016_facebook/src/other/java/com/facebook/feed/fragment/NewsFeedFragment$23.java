/*
 * Feed data loader listener that links loading to the fragment's list. It holds back feed-change
 * notifications while new stories are shown, and it records and saves the scroll position before a
 * full refresh. Each completed load goes through several fragment helpers, trackers and the
 * prefetcher before the view is updated. Load-more queries are answered by the fragment, and
 * cached results reach the same helper as fresh ones, but with different flags.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.data.FetchPortion;
import com.facebook.debug.log.BLog;
import com.facebook.feed.data.FeedDataLoaderListener;
import com.facebook.feed.model.FetchResultState;
import com.facebook.feed.ui.NewsFeedAdapter;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedFragment$23 implements FeedDataLoaderListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$23(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onFeedChanged() {
        // The feed is notified when new stories are disabled, or when they are enabled but not
        // currently showing; while they show, changes are held back.
        if (!this.fragment.newStoriesEnabled) {
            this.fragment.notifyFeedChanged();
        } else if (!this.fragment.newStoriesController.isShowingNewStories()) {
            this.fragment.notifyFeedChanged();
        }
    }

    @Override
    public void beforeLoad(boolean isFullRefresh) {
        // Partial loads, and loads before the view exists, leave the saved scroll position alone.
        if (!this.fragment.isViewCreated() || !isFullRefresh) {
            return;
        }
        int firstVisibleIndex = this.fragment.listView.getFirstVisiblePosition();
        // An index of 0 or below counts as the top; otherwise the adapter maps the visible row to
        // a scroll position, and if that throws IllegalStateException or IndexOutOfBoundsException
        // the top position is used instead.
        if (firstVisibleIndex > 0) {
            try {
                this.fragment.scrollPosition = this.fragment.adapter.getScrollPositionAt(firstVisibleIndex);
            } catch (IllegalStateException e) {
                this.fragment.scrollPosition = NewsFeedAdapter.TOP_POSITION;
            } catch (IndexOutOfBoundsException e2) {
                this.fragment.scrollPosition = NewsFeedAdapter.TOP_POSITION;
            }
        } else {
            this.fragment.scrollPosition = NewsFeedAdapter.TOP_POSITION;
        }
        // scrollPosition is set on every path above, so the saved value is always this load's
        // position.
        this.fragment.saveScrollPosition();
        // Verbose-only diagnostics: the lookups below run only when level 2 logging is enabled.
        if (BLog.isLoggable(2)) {
            int feedEdgeIndex = this.fragment.adapter.getFeedEdgeIndex(this.fragment.scrollPosition.getPosition());
            String dedup_key = "";
            String story_id = "";
            String story_text;
            // An edge index at or past the edge count leaves the dedup key, story id and text
            // empty.
            if (feedEdgeIndex < this.fragment.feedUnitCollection.getEdgeCount()) {
                FeedEdge edge = this.fragment.feedUnitCollection.getEdge(feedEdgeIndex);
                dedup_key = edge.getDedupKey();
                story_id = NewsFeedFragment.access$3600(this.fragment, edge.getNode());
                // Text comes only from GraphQLStory nodes; any other node type logs an empty text.
                if (edge.getNode() != null && edge.getNode() instanceof GraphQLStory) {
                    story_text = ((GraphQLStory) edge.getNode()).getMessageText();
                } else {
                    story_text = "";
                }
            } else {
                story_text = "";
            }
            // Y is logged as the negated offset from the scroll tracker.
            BLog.verbose(NewsFeedFragment.TAG, "Scroll position before loading index: " + firstVisibleIndex + " feed_edge: " + feedEdgeIndex + " story_id: " + story_id + " dedup_key: " + dedup_key + " story_text: " + story_text + " Y: " + (-this.fragment.scrollTracker.getOffsetY()));
        }
    }

    @Override
    public void onLoadComplete(boolean isFullRefresh, FetchFeedResult fetchFeedResult, FetchResultState resultState, String errorMessage, int filteredCount, FetchPortion fetchPortion) {
        // The filtered notice shows only for a positive count and only when the feed type's name
        // is NEWS_FEED.
        if (filteredCount > 0 && this.fragment.getFeedType().getName() == FeedType.Name.NEWS_FEED) {
            this.fragment.filteredStoriesNotice.showCount(filteredCount);
        }
        // access$4100 gets false and isFullRefresh here, while onCachedResult passes true and
        // true; these helpers, the tracker and the prefetcher run even when the view does not
        // exist.
        NewsFeedFragment.access$4100(this.fragment, fetchFeedResult, false, isFullRefresh);
        NewsFeedFragment.access$4000(this.fragment, fetchFeedResult);
        NewsFeedFragment.access$7800(this.fragment, fetchFeedResult);
        this.fragment.fetchResultTracker.onFetched(isFullRefresh, fetchFeedResult);
        this.fragment.feedPrefetcher.onFeedFetched(fetchFeedResult);
        // Only the view update waits for the view to exist; all the bookkeeping above happens
        // regardless.
        if (this.fragment.isViewCreated()) {
            this.fragment.onFeedDataLoaded(isFullRefresh, resultState, errorMessage, filteredCount, fetchPortion, fetchFeedResult);
        }
    }

    @Override
    public boolean shouldLoadMore() {
        // The loader's load-more decision is delegated to the fragment, which may start a load as
        // it answers.
        return this.fragment.loadMoreIfNeeded();
    }

    @Override
    public void onCachedResult(FetchFeedResult fetchFeedResult) {
        NewsFeedFragment.access$4100(this.fragment, fetchFeedResult, true, true);
    }
}
