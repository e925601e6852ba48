package com.facebook.photos.albums.events;

import com.facebook.content.event.FbEvent;

/**
 * An event about the user's albums, posted on the {@link AlbumsEventBus}.
 */
public abstract class AlbumsEvent implements FbEvent {
}
