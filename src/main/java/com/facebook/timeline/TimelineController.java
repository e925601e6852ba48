package com.facebook.timeline;

import com.facebook.content.event.FbEventSubscriberListManager;

/**
 * A part of a timeline screen that reacts to the timeline's events (header clicks, friending,
 * publishing, photo loads). The timeline registers its controllers' subscribers when it starts
 * and drops them with the list when it goes away.
 */
public interface TimelineController {
  void registerEventSubscribers(FbEventSubscriberListManager subscribers);
}
