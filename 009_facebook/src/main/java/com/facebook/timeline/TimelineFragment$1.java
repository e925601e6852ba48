/*
 * Reacts to a finished profile picture upload by refetching the fragment's header data and
 * broadcasting a profile-picture-updated notice through the fragment's activity broadcaster.
 */
package com.facebook.timeline;

import com.facebook.timeline.profilepiccoverphotoupload.UploadProfilePicListener;

class TimelineFragment$1 implements UploadProfilePicListener {
    final TimelineFragment fragment;

    TimelineFragment$1(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
    }

    @Override
    public final void onProfilePicUploaded() {
        // Without a data fetcher, nothing is refetched or broadcast.
        if (this.fragment.dataFetcher != null) {
            this.fragment.dataFetcher.fetchHeader(true);
            this.fragment.viewerContextManager.get();
            this.fragment.getContext();
            this.fragment.activityBroadcaster.get().sendProfilePicUpdated();
        }
    }
}
