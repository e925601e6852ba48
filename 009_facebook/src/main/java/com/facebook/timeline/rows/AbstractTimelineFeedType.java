/*
 * Base timeline feed list type that keeps the timeline context given at construction and returns
 * it unchanged to subclasses and callers.
 */
package com.facebook.timeline.rows;

import com.facebook.feed.rows.core.FeedListType;
import com.facebook.timeline.ipc.TimelineContext;

public abstract class AbstractTimelineFeedType implements FeedListType {
  private final TimelineContext context;

  public AbstractTimelineFeedType(TimelineContext context) {
    this.context = context;
  }

  public final TimelineContext getTimelineContext() {
    return context;
  }
}
