package com.facebook.timeline.publish;

/**
 * The publisher bar's row of a timeline: on the owner's timeline it posts a status update (and a
 * life event), on another's it writes a post to them.
 */
public class TimelinePublisherBarModel {
  public final boolean isStatusUpdate;

  public TimelinePublisherBarModel(boolean isStatusUpdate) {
    this.isStatusUpdate = isStatusUpdate;
  }
}
