/*
 * Relays composer posting events to the feed. While a post is in flight it blocks the NUX bubble
 * for IS_POSTING. Each of the three outcome callbacks (failed, succeeded, cancelled) unblocks it
 * again. Optimistic stories are handed to the fragment's optimistic post handler.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.nux.FeedNuxBubbleManager$BlockingCause;
import com.facebook.feed.util.composer.ComposerActivityReceiver$Listener;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedFragment$11 implements ComposerActivityReceiver$Listener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$11(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public final boolean handleOptimisticStory(long requestId, GraphQLStory graphQLStory) {
        // Returns whatever the handler returns for this request id, story and composer target.
        return this.fragment.optimisticPostHandler.handle(this.fragment.composerTarget, requestId, graphQLStory);
    }

    @Override
    public final void onStoryPosting(GraphQLStory graphQLStory) {
        // The block happens even when the view is not ready, so only the outcome callbacks release
        // it.
        this.fragment.nuxBubbleManager.block(FeedNuxBubbleManager$BlockingCause.IS_POSTING);
        if (this.fragment.isViewReady()) {
            this.fragment.saveScrollPosition();
            this.fragment.updateFeedAdapter();
            // Gives the number of non-fixed headers. For example, 3 headers with 1 fixed gives 2.
            // A first visible position of 5 then jumps, while 1 does not.
            int i = this.fragment.feedAdapter.getHeaderCount() - this.fragment.feedAdapter.getFixedHeaderCount();
            // Jump to the top unless the first story is already in view
            if (i < 1 || this.fragment.feedListView.getFirstVisiblePosition() > i) {
                NewsFeedFragment.access$3200(this.fragment, 1, 0);
            }
            // Local-only stories skip the posted step.
            if (!graphQLStory.isLocalOnly()) {
                this.fragment.onStoryPosted();
            }
        }
    }

    @Override
    public final void onPostFailed() {
        this.fragment.updateFeedAdapter();
        this.fragment.nuxBubbleManager.unblock(FeedNuxBubbleManager$BlockingCause.IS_POSTING);
        // The loader's post state is reset only when a post fails.
        this.fragment.feedDataLoader.resetPostState();
    }

    @Override
    public final void onPostSucceeded() {
        this.fragment.updateFeedAdapter();
        // A successful post reloads the feed only when refreshAfterPost is set. A cancelled post
        // always reloads.
        if (this.fragment.refreshAfterPost) {
            this.fragment.reloadFeed();
        }
        this.fragment.nuxBubbleManager.unblock(FeedNuxBubbleManager$BlockingCause.IS_POSTING);
    }

    @Override
    public final void onPostCancelled() {
        this.fragment.reloadFeed();
        this.fragment.nuxBubbleManager.unblock(FeedNuxBubbleManager$BlockingCause.IS_POSTING);
    }
}
