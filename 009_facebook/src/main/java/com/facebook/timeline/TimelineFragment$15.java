/*
 * Callback for an asynchronous operation whose result string goes into a redirect-to-permalink
 * event posted on the timeline story event bus. Failure instead marks the section data failed,
 * notifies the fragment and resets the stories loader.
 */
package com.facebook.timeline;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.timeline.event.TimelineStoryEventBus;
import com.facebook.timeline.stories.TimelineStoryEvents$RedirectToPermalinkEvent;
import com.facebook.timeline.units.model.TimelineSectionLoadState;
import com.google.common.util.concurrent.FutureCallback;

class TimelineFragment$15 implements FutureCallback<OperationResult> {
    final TimelineFragment fragment;

    TimelineFragment$15(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
    }

    @Override
    public void onSuccess(OperationResult result) {
        handleSuccess(result);
    }

    @Override
    public void onFailure(Throwable th) {
        if (this.fragment.sectionData != null) {
            this.fragment.sectionData.setLoadState(TimelineSectionLoadState.FAILED);
            this.fragment.notifyDataChanged();
        }
        if (this.fragment.dataFetcher != null) {
            this.fragment.dataFetcher.getStoriesLoader().reset();
        }
    }

    private void handleSuccess(OperationResult operationResult) {
        TimelineStoryEventBus timelineStoryEventBus = this.fragment.storyEventBus.get();
        this.fragment.timelineContext.getPerfSessionId();
        // Unlike the failure path, success leaves the stories loader and the section data
        // untouched.
        timelineStoryEventBus.post(new TimelineStoryEvents$RedirectToPermalinkEvent(operationResult.getResultDataString()));
    }
}
