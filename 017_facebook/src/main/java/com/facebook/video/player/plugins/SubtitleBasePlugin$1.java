/*
 * Listens on the subtitle download bus for processed-subtitle events. When an event's request id
 * equals the plugin's current one, it hands the subtitles to the plugin and then unregisters
 * itself from the bus.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.subtitles.cache.SubtitleProcessingSuccessEvent;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventSubscriber;

class SubtitleBasePlugin$1 extends SubtitleDownloadEventSubscriber<SubtitleProcessingSuccessEvent> {
    final SubtitleBasePlugin plugin;

    SubtitleBasePlugin$1(SubtitleBasePlugin subtitleBasePlugin) {
        this.plugin = subtitleBasePlugin;
    }

    public final Class<SubtitleProcessingSuccessEvent> getEventClass() {
        return SubtitleProcessingSuccessEvent.class;
    }

    public final void onEvent(SubtitleProcessingSuccessEvent fbEvent) {
        SubtitleProcessingSuccessEvent subtitleProcessingSuccessEvent = fbEvent;
        // Events for any other request are ignored. After reset the plugin id is null, and equals
        // on the event's id then never matches.
        if (subtitleProcessingSuccessEvent.requestId.equals(this.plugin.subtitleRequestId)) {
            this.plugin.onSubtitlesLoaded(subtitleProcessingSuccessEvent.subtitles);
            this.plugin.downloadEventBus.unregister(this);
        }
    }
}
