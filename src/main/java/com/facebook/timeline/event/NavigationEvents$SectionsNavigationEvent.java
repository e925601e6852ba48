package com.facebook.timeline.event;

/**
 * The viewer picked a section (a year, "recent") in the timeline navigation.
 */
public class NavigationEvents$SectionsNavigationEvent extends TimelineStoryEvent {
  private final String sectionId;

  public NavigationEvents$SectionsNavigationEvent(String sectionId) {
    this.sectionId = sectionId;
  }

  public final String getSectionId() {
    return sectionId;
  }
}
