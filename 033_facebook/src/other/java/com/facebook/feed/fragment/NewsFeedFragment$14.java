package com.facebook.feed.fragment;

import com.facebook.R;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.util.TriState;
import com.facebook.feed.nux.FeedNuxBubbleManager$BlockingCause;
import com.facebook.feed.ui.GenericNotificationBanner$NotificationBannerType;
import com.facebook.feed.util.event.RefreshEvent;
import com.facebook.widget.refreshableview.RefreshableViewContainerLike;

/**
 * Pull-to-refresh listener for the feed's refreshable container. A refresh blocks the NUX bubble
 * for IS_LOADING, and the collapse unblocks it. The collapse also restores any pending scroll and
 * may show the up-to-date banner. A user refresh fetches new stories or, when offline, shows a
 * notice.
 */
class NewsFeedFragment$14 extends RefreshableViewContainerLike.OnRefreshListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$14(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onRefresh(boolean userInitiated, float pullDistance) {
        // The block runs for every refresh, user-initiated or not.
        this.fragment.nuxBubbleManager.block(FeedNuxBubbleManager$BlockingCause.IS_LOADING);
        if (userInitiated) {
            // Steps that depend on a user pull run only when userInitiated is true. The refresh is
            // marked and the pull distance is posted on the feed event bus before any network
            // check.
            this.fragment.feedUnitCollection.markRefreshRequested();
            this.fragment.onPullToRefresh();
            this.fragment.feedEventBus.post(new RefreshEvent.PullToRefreshEvent(pullDistance));
            if (this.fragment.networkMonitor.isConnected()) {
                this.fragment.fetchNewStories(true);
                HoneyClientEvent event = this.fragment.newsFeedEventBuilder.createPullToRefreshEvent();
                // The builder may return no event, and then nothing is logged.
                if (event != null) {
                    this.fragment.analyticsLogger.reportEvent(event);
                }
            } else {
                // The container still collapses later, so the IS_LOADING block is released even
                // when offline.
                this.fragment.refreshableContainer.showNotice(NewsFeedFragment.access$3000(this.fragment, this.fragment.getString(R.string.cant_connect)));
            }
            // The zero-rating token refresh broadcast is sent whether or not the network is
            // connected.
            if (this.fragment.zeroRatingState.get() == TriState.YES) {
                this.fragment.localBroadcaster.sendBroadcast("com.facebook.zero.ACTION_ZERO_REFRESH_TOKEN");
            }
        }
    }

    public final void onRefresh(boolean userInitiated) {
        // A refresh without a distance reports a pull of 0.
        onRefresh(userInitiated, 0.0f);
    }

    public final int getTargetScrollPosition() {
        // Converts the pending scroll's target index in the feed collection to an adapter
        // position.
        return this.fragment.feedAdapter.getAdapterPosition(this.fragment.pendingScrollState.getTargetIndex());
    }

    public final void onRefreshCollapsed() {
        this.fragment.nuxBubbleManager.unblock(FeedNuxBubbleManager$BlockingCause.IS_LOADING);
        this.fragment.feedEventBus.post(new RefreshEvent.CollapseRefreshEvent());
        if (this.fragment.keepScrollPositionOnRefresh) {
            // The adapter is updated before the position is computed, so the position matches the
            // rebuilt rows.
            this.fragment.updateFeedAdapter();
            if (this.fragment.pendingScrollState.hasPendingScroll()) {
                // The target is read before clearPendingScroll, since the target comes from the
                // state being cleared.
                int targetPosition = getTargetScrollPosition();
                this.fragment.pendingScrollState.clearPendingScroll();
                NewsFeedFragment.access$3200(this.fragment, targetPosition, 0);
            } else {
                // With no pending scroll, the state is only marked not pending.
                this.fragment.pendingScrollState.setPending(false);
            }
        }
        // The banner needs both the setting and an up-to-date feed. Other banners are hidden
        // first.
        if (this.fragment.showUpToDateBanner && this.fragment.isFeedUpToDate) {
            this.fragment.hideBanners();
            this.fragment.notificationBanner.show(GenericNotificationBanner$NotificationBannerType.FEED_IS_UP_TO_DATE);
        }
    }
}
