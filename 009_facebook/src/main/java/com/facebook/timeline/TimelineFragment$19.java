/*
 * Subscribes to life event upload events and passes only those for the profile this timeline shows
 * to the UI thread for handling.
 */
package com.facebook.timeline;

import com.facebook.content.event.FbEvent;
import com.facebook.photos.upload.event.LifeEventUploadEvent;
import com.facebook.photos.upload.event.LifeEventUploadEvent$LifeEventUploadEventSubscriber;

class TimelineFragment$19 extends LifeEventUploadEvent$LifeEventUploadEventSubscriber {
    final TimelineFragment fragment;

    TimelineFragment$19(TimelineFragment timelineFragment) {
        super();
        this.fragment = timelineFragment;
    }

    public final void onEvent(LifeEventUploadEvent fbEvent) {
        handleEvent(fbEvent);
    }

    public final void handleEvent(LifeEventUploadEvent lifeEventUploadEvent) {
        // The event's userId string is parsed as a long and compared with the timeline's profile
        // id. Events whose life event params are null are dropped.
        if (lifeEventUploadEvent.getPublishParams().getLifeEventParams() != null && this.fragment.timelineContext.getProfileId() == Long.parseLong(lifeEventUploadEvent.getPublishParams().getLifeEventParams().userId)) {
            this.fragment.getActivity().runOnUiThread(new TimelineFragment$19$1(this, lifeEventUploadEvent));
        }
    }
}
