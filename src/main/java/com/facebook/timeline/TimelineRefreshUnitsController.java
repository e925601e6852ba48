package com.facebook.timeline;

/**
 * Reloads the stories a timeline shows, from the first page; the timeline's controllers call it
 * after a change (a new post) that the loaded pages do not hold.
 */
public interface TimelineRefreshUnitsController {
  void refreshUnits();
}
