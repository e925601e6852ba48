package com.facebook.timeline.event;

import com.facebook.content.event.FbEvent;

/**
 * An event of the cover photo editor, posted on the {@link CoverPhotoEditEventBus}.
 */
public abstract class CoverPhotoEditEvent implements FbEvent {
}
