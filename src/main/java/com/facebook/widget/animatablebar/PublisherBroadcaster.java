package com.facebook.widget.animatablebar;

/**
 * Passes a scroll-away bar's state on to the publisher bar; a controller is given one through
 * setBroadcaster.
 */
public interface PublisherBroadcaster {
}
