package com.facebook.photos.photogallery.events;

import com.facebook.content.event.FbEvent;

/**
 * An event about the fullscreen photo gallery, posted on the {@link PhotoGalleryEventBus}.
 */
public abstract class PhotoGalleryEvent implements FbEvent {
}
