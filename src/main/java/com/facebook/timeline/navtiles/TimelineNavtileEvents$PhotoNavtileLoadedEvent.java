package com.facebook.timeline.navtiles;

import com.facebook.timeline.event.TimelineHeaderEvent;

/**
 * The photo of the photos navigation tile has loaded.
 */
public class TimelineNavtileEvents$PhotoNavtileLoadedEvent extends TimelineHeaderEvent {
}
