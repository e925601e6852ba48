/*
 * Passes the video's reported width and height to the plugin. The plugin stores height divided by
 * width as its ratio and resizes the view. A zero or negative dimension keeps the previous ratio.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPVideoSizeUpdatedEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class VideoPlugin$VideoSizeUpdatedEventSubscriber extends RichVideoPlayerEventSubscriber<RVPVideoSizeUpdatedEvent> {
    final VideoPlugin plugin;

    VideoPlugin$VideoSizeUpdatedEventSubscriber(VideoPlugin videoPlugin) {
        this.plugin = videoPlugin;
    }

    public final Class<RVPVideoSizeUpdatedEvent> getEventClass() {
        return RVPVideoSizeUpdatedEvent.class;
    }

    public final void onEvent(RVPVideoSizeUpdatedEvent fbEvent) {
        RVPVideoSizeUpdatedEvent rVPVideoSizeUpdatedEvent = fbEvent;
        this.plugin.onVideoSizeUpdated(rVPVideoSizeUpdatedEvent.width, rVPVideoSizeUpdatedEvent.height);
    }
}
