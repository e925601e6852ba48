/*
 * Pull-to-refresh listener for the feed container. A refresh blocks the feed NUX bubble and posts
 * a pull event. When online it fetches newer stories and logs analytics; otherwise it shows a
 * connection error. Collapsing the refresh view lifts the block, posts a collapse event, inserts
 * any pending new stories and may show an up-to-date banner.
 */
package com.facebook.feed.fragment;

import com.facebook.R;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.util.TriState;
import com.facebook.feed.nux.FeedNuxBubbleManager$BlockingCause;
import com.facebook.feed.ui.GenericNotificationBanner$NotificationBannerType;
import com.facebook.feed.util.event.RefreshEvent;
import com.facebook.widget.refreshableview.RefreshableViewContainerLike;

class NewsFeedFragment$12 extends RefreshableViewContainerLike.OnRefreshListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$12(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public void onRefresh(boolean shouldRefresh, float pullDistance) {
        // The loading block is added even when shouldRefresh is false, and it is removed only in
        // onRefreshCollapsed, so each call here relies on a later collapse to clear it.
        this.fragment.nuxBubbleManager.addBlockingCause(FeedNuxBubbleManager$BlockingCause.IS_LOADING);
        if (shouldRefresh) {
            this.fragment.eventBus.post(new RefreshEvent.PullToRefreshEvent(pullDistance));
            if (this.fragment.networkMonitor.isConnected()) {
                this.fragment.fetchNewerStories(true);
                HoneyClientEvent event = this.fragment.newsFeedEventBuilder.createPullToRefreshEvent();
                // The event builder can return null, in which case nothing is reported.
                if (event != null) {
                    this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
                }
            } else {
                this.fragment.refreshableContainer.showErrorMessage(R.string.cant_connect);
            }
            // Runs on both the online and offline paths whenever zero rating is YES; any other
            // TriState value skips the broadcast.
            if (this.fragment.zeroRatingStatus.get() == TriState.YES) {
                this.fragment.broadcaster.broadcast("com.facebook.zero.ACTION_ZERO_REFRESH_TOKEN");
            }
        }
    }

    public void onRefreshRequested(boolean shouldRefresh) {
        // A programmatic refresh request goes through the same path as a pull, with a pull
        // distance of 0.
        onRefresh(shouldRefresh, 0.0f);
    }

    public int getNewStoriesPosition() {
        // Maps the controller's new-stories index to a position in the adapter, which is what the
        // container and access$3800 work with.
        return this.fragment.adapter.getAdapterPosition(this.fragment.newStoriesController.getNewStoriesIndex());
    }

    public void onRefreshCollapsed() {
        this.fragment.nuxBubbleManager.removeBlockingCause(FeedNuxBubbleManager$BlockingCause.IS_LOADING);
        this.fragment.eventBus.post(new RefreshEvent.CollapseRefreshEvent());
        // New-story handling runs only when the feature is on; the feed is notified before the
        // insertion decision.
        if (this.fragment.newStoriesEnabled) {
            this.fragment.notifyFeedChanged();
            if (this.fragment.newStoriesController.hasNewStories()) {
                this.fragment.newStoriesController.insertNewStories();
                NewsFeedFragment.access$3800(this.fragment, getNewStoriesPosition(), 0);
            } else {
                this.fragment.newStoriesController.setShowingNewStories(false);
            }
        }
        // The banner needs both the feature flag and the fragment's up-to-date state, and it is
        // shown after the new-stories handling.
        if (this.fragment.upToDateBannerEnabled && this.fragment.feedUpToDate) {
            this.fragment.notificationBanner.show(GenericNotificationBanner$NotificationBannerType.FEED_IS_UP_TO_DATE);
        }
    }
}
