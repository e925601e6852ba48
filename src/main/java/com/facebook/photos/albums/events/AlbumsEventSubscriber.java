package com.facebook.photos.albums.events;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Receives one kind of {@link AlbumsEvent} from the {@link AlbumsEventBus}.
 */
public abstract class AlbumsEventSubscriber<E extends AlbumsEvent> extends FbEventSubscriber<E> {
}
