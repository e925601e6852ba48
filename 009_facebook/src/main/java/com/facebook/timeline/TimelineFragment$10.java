/*
 * Handles a swipe-to-refresh gesture: it turns the refresh spinner on, reloads the whole timeline
 * and logs the pull with the profile id and the viewer's relationship to that profile.
 */
package com.facebook.timeline;

import android.support.v4.widget.SwipeRefreshLayout;

import com.facebook.profile.api.RelationshipType;

class TimelineFragment$10 implements SwipeRefreshLayout.OnRefreshListener {
    final TimelineFragment fragment;

    TimelineFragment$10(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
    }

    public final void onRefresh() {
        this.fragment.swipeRefreshLayout.setRefreshing(true);
        this.fragment.reloadTimeline();
        // The relationship type comes from whether the viewer is the profile owner and from the
        // header's friendship and subscribe status, so headerData must be non-null here.
        this.fragment.analyticsLogger.logPullToRefresh(this.fragment.timelineContext.getProfileId(), RelationshipType.getRelationshipType(this.fragment.timelineContext.isViewerSelf(), this.fragment.headerData.getFriendshipStatus(), this.fragment.headerData.getSubscribeStatus()));
    }
}
