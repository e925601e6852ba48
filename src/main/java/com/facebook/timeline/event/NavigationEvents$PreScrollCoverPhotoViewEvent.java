package com.facebook.timeline.event;

/**
 * The cover photo was seen before the viewer scrolled the timeline.
 */
public class NavigationEvents$PreScrollCoverPhotoViewEvent extends TimelineHeaderEvent {
}
