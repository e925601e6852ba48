package com.facebook.timeline.units.model;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.protiles.model.ProtilesData;
import com.facebook.timeline.publish.TimelinePublisherBarModel;

import javax.annotation.Nullable;

/**
 * The rows of a timeline below its header: the publisher bar where the header lets the viewer
 * post, the friending items (protiles), then the sections. The offset is where the sections
 * start.
 */
public class TimelineContent implements ListItemCollection<Object> {
  @Nullable private final ProtilesData friendingItems;
  private final TimelineAllSectionsData sectionsData;
  @Nullable private final TimelineHeaderUserData headerData;
  @Nullable private TimelinePublisherBarModel publisherBar;

  public TimelineContent(
      @Nullable ProtilesData friendingItems,
      TimelineAllSectionsData sectionsData,
      @Nullable TimelineHeaderUserData headerData) {
    this.friendingItems = friendingItems;
    this.sectionsData = sectionsData;
    this.headerData = headerData;
  }

  @Nullable
  public final ProtilesData getFriendingItems() {
    return friendingItems;
  }

  public final TimelineAllSectionsData getSectionsData() {
    return sectionsData;
  }

  /**
   * The publisher bar, while the header lets the viewer post: a status update on the viewer's own
   * timeline, a post to the person on another's. One model for the timeline, so its row is kept.
   */
  @Nullable
  private TimelinePublisherBarModel getPublisherBar() {
    if (headerData == null || !headerData.canViewerPost()) {
      return null;
    }
    if (publisherBar == null) {
      publisherBar = new TimelinePublisherBarModel(headerData.getTimelineContext().isViewerSelf());
    }
    return publisherBar;
  }

  /** The number of rows before the first section row. */
  public final int getOffset() {
    return (getPublisherBar() == null ? 0 : 1) + (friendingItems == null ? 0 : friendingItems.size());
  }

  @Override
  public final int size() {
    return getOffset() + sectionsData.size();
  }

  @Override
  public final Object get(int position) {
    TimelinePublisherBarModel bar = getPublisherBar();
    if (bar != null && position == 0) {
      return bar;
    }
    int index = bar == null ? position : position - 1;
    int offset = getOffset();
    return position < offset ? friendingItems.get(index) : sectionsData.get(position - offset);
  }
}
