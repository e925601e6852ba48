package com.facebook.timeline.actionbar;

/**
 * The events of a person's timeline action bar. Each event and its subscriber is a file of its
 * own beside this one ({@code TimelineActionBarEvents$PublishStatusEvent}, ...).
 */
public class TimelineActionBarEvents {
  private TimelineActionBarEvents() {
  }
}
