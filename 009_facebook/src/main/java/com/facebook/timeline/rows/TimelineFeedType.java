/*
 * Names the feed list for a timeline from its context: page timelines first, then the viewer's own
 * timeline versus another person's.
 */
package com.facebook.timeline.rows;

import com.facebook.feed.rows.core.FeedListName;
import com.facebook.timeline.ipc.TimelineContext;

public class TimelineFeedType extends AbstractTimelineFeedType {
  private final TimelineContext timelineContext;

  public TimelineFeedType(TimelineContext timelineContext) {
    super(timelineContext);
    this.timelineContext = timelineContext;
  }

  @Override
  public final FeedListName getFeedListName() {
    // The page check wins, so a page timeline is never reported as the viewer's own.
    if (timelineContext.getTimelineType().isPageTimeline()) {
      return FeedListName.PAGE_TIMELINE;
    }
    return timelineContext.isViewerSelf() ? FeedListName.MY_TIMELINE : FeedListName.OTHER_PERSON_TIMELINE;
  }
}
