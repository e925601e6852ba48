/*
 * Base for subscribers that receive PhotoReviewUploadEvent; getEventClass binds the subscriber to
 * that event type.
 */
package com.facebook.photos.upload.event;

public abstract class PhotoReviewUploadEvent$PhotoReviewUploadEventSubscriber extends MediaUploadEventSubscriber<PhotoReviewUploadEvent> {
    public Class<PhotoReviewUploadEvent> getEventClass() {
        return PhotoReviewUploadEvent.class;
    }
}
