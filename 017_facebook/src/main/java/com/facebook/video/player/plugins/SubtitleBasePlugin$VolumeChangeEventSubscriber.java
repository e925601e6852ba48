/*
 * Passes each player volume change to the subtitle plugin without any condition, even before
 * subtitles load. The view's shown or hidden state is therefore already right when entries arrive.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPVolumeChangeEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class SubtitleBasePlugin$VolumeChangeEventSubscriber extends RichVideoPlayerEventSubscriber<RVPVolumeChangeEvent> {
    final SubtitleBasePlugin plugin;

    SubtitleBasePlugin$VolumeChangeEventSubscriber(SubtitleBasePlugin subtitleBasePlugin) {
        this.plugin = subtitleBasePlugin;
    }

    public final Class<RVPVolumeChangeEvent> getEventClass() {
        return RVPVolumeChangeEvent.class;
    }

    public final void onEvent(RVPVolumeChangeEvent fbEvent) {
        this.plugin.onVolumeChanged(fbEvent.volume);
    }
}
