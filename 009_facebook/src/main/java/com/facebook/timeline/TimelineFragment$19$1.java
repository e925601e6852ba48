/*
 * Runs on the UI thread to finish handling a life event upload for the shown profile. It first
 * updates story state by upload status. It then either posts a permalink redirect or resets the
 * stories loader. Finally it unregisters the fragment from the reaction session manager for the
 * composer session.
 */
package com.facebook.timeline;

import com.facebook.photos.upload.event.BaseMediaUploadEvent;
import com.facebook.photos.upload.event.BaseMediaUploadEvent$Status;
import com.facebook.photos.upload.event.LifeEventUploadEvent;
import com.facebook.reaction.ReactionSessionManager;
import com.facebook.timeline.event.TimelineStoryEventBus;
import com.facebook.timeline.stories.TimelineStoryEvents$RedirectToPermalinkEvent;
import com.facebook.timeline.units.model.TimelineSectionLoadState;

class TimelineFragment$19$1 implements Runnable {
    final LifeEventUploadEvent event;
    final TimelineFragment$19 subscriber;

    TimelineFragment$19$1(TimelineFragment$19 timelineFragment$19, LifeEventUploadEvent lifeEventUploadEvent) {
        this.subscriber = timelineFragment$19;
        this.event = lifeEventUploadEvent;
    }

    @Override
    public void run() {
        // A successful upload fetches new stories, and a failed one marks the section data failed
        // and notifies the fragment. Any other status changes nothing in this step.
        if (this.event.getStatus() == BaseMediaUploadEvent$Status.SUCCESS && this.subscriber.fragment.dataFetcher != null) {
            this.subscriber.fragment.dataFetcher.fetchNewStories();
        } else if (this.event.getStatus() == BaseMediaUploadEvent$Status.FAILED && this.subscriber.fragment.sectionData != null) {
            this.subscriber.fragment.sectionData.setLoadState(TimelineSectionLoadState.FAILED);
            this.subscriber.fragment.notifyDataChanged();
        }
        // The redirect to the uploaded story's permalink happens only when publish params, life
        // event params and a start date are all present; otherwise the loader is reset if a
        // fetcher exists.
        if (this.event.getPublishParams() == null || this.event.getPublishParams().getLifeEventParams() == null || this.event.getPublishParams().getLifeEventParams().startDate == null) {
            if (this.subscriber.fragment.dataFetcher != null) {
                this.subscriber.fragment.dataFetcher.getStoriesLoader().reset();
            }
        } else {
            TimelineStoryEventBus timelineStoryEventBus = this.subscriber.fragment.storyEventBus.get();
            this.subscriber.fragment.timelineContext.getPerfSessionId();
            timelineStoryEventBus.post(new TimelineStoryEvents$RedirectToPermalinkEvent(this.event.getStoryId()));
        }
        // Unregistering needs the composer session id from the life event params, so it is skipped
        // when either level is null.
        if (this.event.getPublishParams() != null && this.event.getPublishParams().getLifeEventParams() != null) {
            this.subscriber.fragment.reactionSessionManager.get().unregisterListener(this.event.getPublishParams().getLifeEventParams().composerSessionId, this.subscriber.fragment);
        }
    }
}
