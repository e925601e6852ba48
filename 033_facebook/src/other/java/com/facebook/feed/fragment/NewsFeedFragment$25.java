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

/**
 * Connects the feed data loader to the fragment. It defers adapter updates while a pending scroll
 * is holding, and saves a scroll anchor before new stories are fetched. Fetch results pass through
 * the fragment's accessors and listeners. The fragment's load-more decision answers the loader.
 */
class NewsFeedFragment$25 implements FeedDataLoaderListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$25(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public final void onDataLoaded() {
        // With keepScrollPositionOnRefresh false, the adapter always updates. When true, it
        // updates only if no pending scroll is holding. Otherwise the update waits for the refresh
        // collapse.
        if (!this.fragment.keepScrollPositionOnRefresh) {
            this.fragment.updateFeedAdapter();
        } else if (!this.fragment.pendingScrollState.isHolding()) {
            this.fragment.updateFeedAdapter();
        }
    }

    @Override
    public final void onBeforeFetch(boolean isNewStoriesFetch) {
        // Anchors are saved only before a new-stories fetch and only when the view is ready.
        if (this.fragment.isViewReady() && isNewStoriesFetch) {
            int firstVisiblePosition = this.fragment.feedListView.getFirstVisiblePosition();
            // At position 0 there is nothing above to keep, so the anchor is empty.
            if (firstVisiblePosition > 0) {
                try {
                    // Anchor lookup can throw IllegalStateException or IndexOutOfBoundsException
                    // for this position. Either one falls back to the empty anchor.
                    this.fragment.scrollAnchor = this.fragment.feedAdapter.getScrollAnchorAt(firstVisiblePosition);
                } catch (IllegalStateException e) {
                    this.fragment.scrollAnchor = NewsFeedAdapter.EMPTY_ANCHOR;
                } catch (IndexOutOfBoundsException e2) {
                    this.fragment.scrollAnchor = NewsFeedAdapter.EMPTY_ANCHOR;
                }
                // The scroll position is saved in every branch, after the anchor is set.
                this.fragment.saveScrollPosition();
            } else {
                this.fragment.scrollAnchor = NewsFeedAdapter.EMPTY_ANCHOR;
                this.fragment.saveScrollPosition();
            }
            // Verbose logging is checked first, so the edge lookup and string building run only
            // when the line will be printed.
            if (BLog.isLoggable(2)) {
                int edgeIndex = this.fragment.feedAdapter.getFeedEdgeIndex(this.fragment.scrollAnchor.getIndex());
                String dedupKey = "";
                String storyId = "";
                String storyText;
                // Only the upper bound is checked. An index past the collection logs empty key, id
                // and text.
                if (edgeIndex < this.fragment.feedUnitCollection.size()) {
                    FeedEdge edge = this.fragment.feedUnitCollection.getEdge(edgeIndex);
                    dedupKey = edge.getDedupKey();
                    storyId = NewsFeedFragment.access$2900(this.fragment, edge.getNode());
                    // Only story nodes have message text, and other node types log an empty
                    // string.
                    if (edge.getNode() != null && edge.getNode() instanceof GraphQLStory) {
                        storyText = ((GraphQLStory) edge.getNode()).getMessageText();
                    } else {
                        storyText = "";
                    }
                } else {
                    storyText = "";
                }
                // The logged Y is the negated scroll tracker value.
                BLog.v(NewsFeedFragment.TAG, "Scroll position before loading index: " + firstVisiblePosition + " feed_edge: " + edgeIndex
                        + " story_id: " + storyId + " dedup_key: " + dedupKey + " story_text: " + storyText + " Y: " + -this.fragment.scrollTracker.getScrollY());
            }
        }
    }

    @Override
    public final void onFetchCompleted(boolean isNewStoriesFetch, FetchFeedResult fetchFeedResult, FetchResultState fetchResultState, String str, int i, FetchPortion fetchPortion) {
        // New stories are counted only when the count is positive and the feed type is the news
        // feed.
        if (i > 0 && this.fragment.getFeedType().getName() == FeedType.Name.NEWS_FEED) {
            this.fragment.newStoriesCounter.add(i);
        }
        // The false flag and isNewStoriesFetch are passed for network results. The cached path
        // passes true for both.
        NewsFeedFragment.access$3600(this.fragment, fetchFeedResult, false, isNewStoriesFetch);
        NewsFeedFragment.access$3500(this.fragment, fetchFeedResult);
        NewsFeedFragment.access$5200(this.fragment, fetchFeedResult);
        this.fragment.fetchResultListener.onFetchResult(fetchFeedResult);
        this.fragment.fetchResultTracker.onFetchResult(fetchFeedResult);
        // Both listeners get every result, but the fragment's fetched handler runs only when the
        // view is ready.
        if (this.fragment.isViewReady()) {
            this.fragment.onFeedFetched(isNewStoriesFetch, fetchResultState, str, i, fetchPortion, fetchFeedResult);
        }
    }

    @Override
    public final boolean shouldLoadMore() {
        // Returns the fragment's answer, so the loader's load-more decision is made by the
        // fragment.
        return this.fragment.maybeLoadMore();
    }

    @Override
    public final void onCachedFetch(FetchFeedResult fetchFeedResult) {
        // Cached results go only through access$3600, without counting, listeners or the fetched
        // handler.
        NewsFeedFragment.access$3600(this.fragment, fetchFeedResult, true, true);
    }
}
