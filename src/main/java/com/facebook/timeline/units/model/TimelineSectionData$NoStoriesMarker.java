package com.facebook.timeline.units.model;

/**
 * The row shown when every section has loaded and none holds a story.
 */
public class TimelineSectionData$NoStoriesMarker {
}
