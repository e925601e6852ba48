/*
 * Composer-activity listener that ties post lifecycle events to the feed fragment. It decides
 * story insertion through the fragment's insertion policy and the current composer session id. It
 * holds an IS_POSTING blocking cause on the nux bubble manager from post start until cancel,
 * success or finish.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.nux.FeedNuxBubbleManager;
import com.facebook.feed.util.composer.ComposerActivityReceiver;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedFragment$17 implements ComposerActivityReceiver.Listener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$17(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final boolean shouldInsertStory(long targetId, GraphQLStory graphQLStory) {
        return this.fragment.storyInsertionPolicy.shouldInsert(this.fragment.composerSessionId, targetId, graphQLStory);
    }

    public final void onPostStarted(GraphQLStory graphQLStory) {
        this.fragment.nuxBubbleManager.addBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_POSTING);
        if (this.fragment.hasListView()) {
            // The list position is captured before clearTransientState and restored after it, so
            // clearing does not move the visible list. Non-silent posts then scroll to the top if
            // needed.
            ListViewState captureListViewState = this.fragment.captureListViewState();
            this.fragment.clearTransientState();
            NewsFeedFragment.restoreListViewState(this.fragment, captureListViewState);
            if (!graphQLStory.isSilentPost()) {
                this.fragment.scrollToTopIfNeeded();
            }
        }
    }

    public final void onPostCancelled() {
        this.fragment.clearTransientState();
        this.fragment.nuxBubbleManager.removeBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_POSTING);
        this.fragment.feedAdapter.clearStories();
    }

    public final void onPostSucceeded() {
        this.fragment.clearTransientState();
        // Success refreshes only when shouldRefreshAfterPost is set, whereas onPostFinished calls
        // updateAfterPost unconditionally.
        if (this.fragment.shouldRefreshAfterPost) {
            this.fragment.updateAfterPost();
        }
        this.fragment.nuxBubbleManager.removeBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_POSTING);
    }

    public final void onPostFinished() {
        this.fragment.updateAfterPost();
        this.fragment.nuxBubbleManager.removeBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_POSTING);
    }
}
