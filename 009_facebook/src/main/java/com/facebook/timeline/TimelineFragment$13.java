/*
 * Watches connectivity changes and, when the device is online, hides the timeline's error banner
 * and reloads the timeline if it has too little data. It acts only while header and section data
 * both exist and it is still the fragment's current receiver, so a replaced receiver ignores
 * broadcasts.
 */
package com.facebook.timeline;

import android.content.Context;
import android.content.Intent;

import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.feed.util.FeedNetworkConnectivityReceiver;
import com.facebook.timeline.header.TimelineHeaderData$InitializeState;

class TimelineFragment$13 extends FeedNetworkConnectivityReceiver {
    final TimelineFragment fragment;

    TimelineFragment$13(TimelineFragment timelineFragment, Context context) {
        super(context);
        this.fragment = timelineFragment;
    }

    public final void onConnectivityChanged(Context context, Intent intent) {
        if (this.fragment.headerData != null && this.fragment.sectionData != null && this.fragment.networkReceiver == this) {
            boolean isConnected = this.fragment.networkManager.get().isConnected();
            // Visibility 0 is View.VISIBLE, so nothing happens while the full-screen error view
            // shows or while offline.
            if ((this.fragment.errorView == null || this.fragment.errorView.getVisibility() != 0) && isConnected) {
                TimelineFragmentErrorBannerDelegate.dismissBanner(this.fragment.errorBanner);
                // Skipped during a fetch or once 20 or more stories are loaded. For example, 12
                // loaded stories with no fetch running go on to the freshness check.
                if (!this.fragment.fetchInProgress && this.fragment.sectionData.getLoadedStoryCount() < 20) {
                    // Refetch when the header is incomplete or nothing has come from the server yet
                    if (this.fragment.headerData.getInitializeState() != TimelineHeaderData$InitializeState.FINAL_DATA || !(this.fragment.headerFreshness == DataFreshnessResult.FROM_SERVER || this.fragment.sectionsFreshness == DataFreshnessResult.FROM_SERVER)) {
                        TimelineFragment.clearErrorState(this.fragment);
                        this.fragment.reloadTimeline();
                    }
                }
            }
        }
    }
}
