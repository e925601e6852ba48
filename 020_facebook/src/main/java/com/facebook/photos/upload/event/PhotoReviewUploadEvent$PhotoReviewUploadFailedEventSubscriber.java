/*
 * Base subscriber whose getEventClass binds it to the general MediaUploadFailedEvent, not to a
 * review-specific failure type.
 */
package com.facebook.photos.upload.event;

public abstract class PhotoReviewUploadEvent$PhotoReviewUploadFailedEventSubscriber extends MediaUploadEventSubscriber<MediaUploadFailedEvent> {
    public Class<MediaUploadFailedEvent> getEventClass() {
        return MediaUploadFailedEvent.class;
    }
}
