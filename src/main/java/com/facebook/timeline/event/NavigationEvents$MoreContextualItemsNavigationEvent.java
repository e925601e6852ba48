package com.facebook.timeline.event;

/**
 * The viewer asked for more items of the header's contextual info.
 */
public class NavigationEvents$MoreContextualItemsNavigationEvent extends TimelineHeaderEvent {
}
