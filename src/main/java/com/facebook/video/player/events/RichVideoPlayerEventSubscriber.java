package com.facebook.video.player.events;

import com.facebook.content.event.FbEventSubscriber;

/**
 * A plugin's handler of one kind of rich video player event.
 */
public abstract class RichVideoPlayerEventSubscriber<T extends RichVideoPlayerEvent> extends FbEventSubscriber<T> {
}
