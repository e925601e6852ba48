/*
 * Does the same reload-and-log work as the swipe-to-refresh listener, but for a refreshable
 * container whose callback carries a flag.
 */
package com.facebook.timeline;

import com.facebook.profile.api.RelationshipType;
import com.facebook.widget.refreshableview.RefreshableViewContainerLike;

class TimelineFragment$11 extends RefreshableViewContainerLike.OnRefreshListener {
    final TimelineFragment fragment;

    TimelineFragment$11(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
    }

    public final void onRefresh(boolean shouldRefresh) {
        // Only a true flag acts. A false flag reloads nothing and sends no analytics event, and
        // headerData is not read, so it may be null in that case.
        if (shouldRefresh) {
            this.fragment.reloadTimeline();
            this.fragment.analyticsLogger.logPullToRefresh(this.fragment.timelineContext.getProfileId(), RelationshipType.getRelationshipType(this.fragment.timelineContext.isViewerSelf(), this.fragment.headerData.getFriendshipStatus(), this.fragment.headerData.getSubscribeStatus()));
        }
    }
}
