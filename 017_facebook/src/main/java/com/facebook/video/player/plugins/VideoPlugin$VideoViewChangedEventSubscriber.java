/*
 * Forwards a player view swap, with both views, to the plugin. The plugin moves the new view into
 * its container, makes it videoView and resizes it. Nothing happens while the container is null.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPVideoViewChangedEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class VideoPlugin$VideoViewChangedEventSubscriber extends RichVideoPlayerEventSubscriber<RVPVideoViewChangedEvent> {
    final VideoPlugin plugin;

    VideoPlugin$VideoViewChangedEventSubscriber(VideoPlugin videoPlugin) {
        this.plugin = videoPlugin;
    }

    public final Class<RVPVideoViewChangedEvent> getEventClass() {
        return RVPVideoViewChangedEvent.class;
    }

    public final void onEvent(RVPVideoViewChangedEvent fbEvent) {
        RVPVideoViewChangedEvent rVPVideoViewChangedEvent = fbEvent;
        this.plugin.onVideoViewChanged(rVPVideoViewChangedEvent.oldView, rVPVideoViewChangedEvent.newView);
    }
}
