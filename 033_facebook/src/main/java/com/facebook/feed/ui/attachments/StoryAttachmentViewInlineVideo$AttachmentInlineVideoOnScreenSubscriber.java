/*
 * Feed event subscriber that forwards each inline-video visibility event to the owning
 * attachment's onVisibilityChanged. The event carries no data the attachment uses here, since only
 * the notification matters.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.feed.util.event.FeedEventSubscriber;
import com.facebook.feed.util.event.InlineVideosEvents;

class StoryAttachmentViewInlineVideo$AttachmentInlineVideoOnScreenSubscriber extends FeedEventSubscriber<InlineVideosEvents.OnVisibleEvent> {
    final StoryAttachmentViewInlineVideo videoAttachment;

    StoryAttachmentViewInlineVideo$AttachmentInlineVideoOnScreenSubscriber(StoryAttachmentViewInlineVideo storyAttachmentViewInlineVideo) {
        this.videoAttachment = storyAttachmentViewInlineVideo;
    }

    /**
     * The returned class limits which events this subscriber is given, so onEvent only ever
     * receives OnVisibleEvent.
     */
    public Class<InlineVideosEvents.OnVisibleEvent> getEventClass() {
        return InlineVideosEvents.OnVisibleEvent.class;
    }

    @Override
    public void onEvent(InlineVideosEvents.OnVisibleEvent onVisibleEvent) {
        this.videoAttachment.onVisibilityChanged();
    }
}
