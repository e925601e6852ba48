package com.facebook.timeline.event;

/**
 * What the timeline header shows changed, so its adapter redraws.
 */
public class HeaderDataEvents$AdapterDataChangedEvent extends TimelineHeaderEvent {
}
