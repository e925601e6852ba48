package com.facebook.video.player.events;

import com.facebook.content.event.FbEventBus;

/**
 * The bus one rich video player shares with its plugins; each player has its own.
 */
public class RichVideoPlayerEventBus
    extends FbEventBus<RichVideoPlayerEventSubscriber, RichVideoPlayerEvent> {
}
