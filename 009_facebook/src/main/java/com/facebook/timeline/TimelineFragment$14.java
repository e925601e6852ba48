/*
 * Callback for an asynchronous operation. Success fetches new stories. Failure marks the section
 * data failed and notifies the fragment that data changed. Both paths reset the stories loader
 * when a data fetcher exists.
 */
package com.facebook.timeline;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.timeline.units.model.TimelineSectionLoadState;
import com.google.common.util.concurrent.FutureCallback;

class TimelineFragment$14 implements FutureCallback<OperationResult> {
    final TimelineFragment fragment;

    TimelineFragment$14(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
    }

    @Override
    public void onSuccess(OperationResult result) {
        handleSuccess();
    }

    @Override
    public void onFailure(Throwable th) {
        // Section data and fetcher are checked separately, so a failure still resets the loader
        // when section data is null, and the reverse.
        if (this.fragment.sectionData != null) {
            this.fragment.sectionData.setLoadState(TimelineSectionLoadState.FAILED);
            this.fragment.notifyDataChanged();
        }
        if (this.fragment.dataFetcher != null) {
            this.fragment.dataFetcher.getStoriesLoader().reset();
        }
    }

    private void handleSuccess() {
        if (this.fragment.dataFetcher != null) {
            this.fragment.dataFetcher.fetchNewStories();
            this.fragment.dataFetcher.getStoriesLoader().reset();
        }
    }
}
