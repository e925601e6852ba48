package com.facebook.video.player.events;

import com.facebook.content.event.FbEvent;

/**
 * An event on one rich video player's bus: a request to the player, or news from it to its
 * plugins.
 */
public abstract class RichVideoPlayerEvent implements FbEvent {
}
