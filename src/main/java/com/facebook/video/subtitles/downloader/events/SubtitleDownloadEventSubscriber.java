package com.facebook.video.subtitles.downloader.events;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Handles one kind of event of the subtitle download bus.
 */
public abstract class SubtitleDownloadEventSubscriber<T extends SubtitleDownloadEvent> extends FbEventSubscriber<T> {
}
