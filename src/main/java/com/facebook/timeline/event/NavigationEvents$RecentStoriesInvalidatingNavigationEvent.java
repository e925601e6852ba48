package com.facebook.timeline.event;

/**
 * The recent stories are out of date (the viewer posted) and are fetched again.
 */
public class NavigationEvents$RecentStoriesInvalidatingNavigationEvent extends TimelineStoryEvent {
}
