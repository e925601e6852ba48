/*
 * Refresh listener for the refreshable view container. Progress updates and refresh requests
 * update the fragment's refresh indicator, and a collapse posts a CollapseRefreshEvent on the
 * event bus. Completion lifts the IS_LOADING blocking cause. If a refresh was pending and the feed
 * has loaded, it also resets refresh state and shows the up-to-date banner.
 */
package com.facebook.feed.fragment;

import android.app.Activity;

import com.facebook.R;
import com.facebook.feed.nux.FeedNuxBubbleManager;
import com.facebook.feed.ui.GenericNotificationBanner;
import com.facebook.feed.util.event.RefreshEvent;
import com.facebook.widget.refreshableview.RefreshableViewContainerLike;

class NewsFeedFragment$28 extends RefreshableViewContainerLike.OnRefreshListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$28(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onRefreshProgress(boolean refreshing, float progress) {
        // The indicator view is looked up by id after casting the fragment's context to Activity,
        // so that context must be an Activity.
        NewsFeedFragment.updateRefreshIndicator(this.fragment, refreshing, progress, ((Activity) this.fragment.getContext()).findViewById(R.id.newsfeed_refresh_view_item));
    }

    public final void onRefreshRequested(boolean refreshing) {
        onRefreshProgress(refreshing, 0.0f);
    }

    public final void onRefreshCollapsed(boolean collapse) {
        if (collapse) {
            this.fragment.eventBus.post(new RefreshEvent.CollapseRefreshEvent());
        }
    }

    public final void onRefreshComplete() {
        this.fragment.nuxBubbleManager.removeBlockingCause(FeedNuxBubbleManager.BlockingCause.IS_LOADING);
        if (this.fragment.refreshPending && this.fragment.feedLoaded) {
            this.fragment.resetAfterRefresh();
            if (this.fragment.resetScrollCacheListener != null) {
                NewsFeedFragment$ResetScrollCacheListener listener = this.fragment.resetScrollCacheListener;
            }
            this.fragment.genericNotificationBanner.show(GenericNotificationBanner.NotificationBannerType.FEED_IS_UP_TO_DATE);
        }
    }
}
