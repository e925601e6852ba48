package com.facebook.photos.upload.event;

import com.facebook.content.event.FbEvent;

/**
 * An event about a media upload, posted on the {@link MediaUploadEventBus}.
 */
public abstract class MediaUploadEvent implements FbEvent {
}
