package com.facebook.timeline.units.model;

import com.facebook.api.feed.data.ListItemCollection;
import com.facebook.timeline.protiles.model.ProtilesData;

import javax.annotation.Nullable;

/**
 * The rows of a timeline below its header: the friending items (protiles) first, then the
 * sections. The offset is where the sections start.
 */
public class TimelineContent implements ListItemCollection<Object> {
  @Nullable private final ProtilesData friendingItems;
  private final TimelineAllSectionsData sectionsData;

  public TimelineContent(@Nullable ProtilesData friendingItems, TimelineAllSectionsData sectionsData) {
    this.friendingItems = friendingItems;
    this.sectionsData = sectionsData;
  }

  @Nullable
  public final ProtilesData getFriendingItems() {
    return friendingItems;
  }

  public final TimelineAllSectionsData getSectionsData() {
    return sectionsData;
  }

  /** The number of rows before the first section row. */
  public final int getOffset() {
    return friendingItems == null ? 0 : friendingItems.size();
  }

  @Override
  public final int size() {
    return getOffset() + sectionsData.size();
  }

  @Override
  public final Object get(int position) {
    int offset = getOffset();
    return position < offset ? friendingItems.get(position) : sectionsData.get(position - offset);
  }
}
