/*
 * Re-fits the video view whenever the player reports a size change, using the stored aspect ratio
 * and crop flag. Nothing happens before a view is attached.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPSizeChangedEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class VideoPlugin$SizeChangedEventSubscriber extends RichVideoPlayerEventSubscriber<RVPSizeChangedEvent> {
    final VideoPlugin plugin;

    VideoPlugin$SizeChangedEventSubscriber(VideoPlugin videoPlugin) {
        this.plugin = videoPlugin;
    }

    public final Class<RVPSizeChangedEvent> getEventClass() {
        return RVPSizeChangedEvent.class;
    }

    public final void onEvent(RVPSizeChangedEvent fbEvent) {
        this.plugin.updateVideoViewSize();
    }
}
