package com.facebook.downloader.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Receives one class of {@link DownloadEvent} from the {@link DownloadEventBus}.
 */
public abstract class DownloadEventSubscriber<E extends DownloadEvent>
    extends FbEventSubscriber<E> {
}
