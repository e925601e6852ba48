/*
 * Keyed event that requests protile data, built only through its two factories. createFullData
 * carries no cursors, while createItemsEvent carries a start and an end cursor for a batch of
 * items. The key is the type's name, so all events of one type share a key.
 */
package com.facebook.timeline.protiles.events;

import android.support.annotation.Nullable;

import com.facebook.feed.rows.core.events.KeyedEvent;

public class ProtilesLoadDataEvent implements KeyedEvent<String> {

  private final ProtilesLoadDataEvent$Type type;
  // Used only when type = ITEMS
  private final String startCursor;
  // Used only when type = ITEMS
  private final String endCursor;

  @Override
  public final String getKey() {
    return describeType();
  }

  /**
   * The constructor is private so that only the factories set the type, which leaves both cursors
   * null for FULL_DATA events.
   */
  private ProtilesLoadDataEvent(ProtilesLoadDataEvent$Type type, String startCursor, String endCursor) {
    this.type = type;
    this.startCursor = startCursor;
    this.endCursor = endCursor;
  }

  private String describeType() {
    return type.toString();
  }

  public final ProtilesLoadDataEvent$Type getType() {
    return type;
  }

  @Nullable
  public final String getStartCursor() {
    return startCursor;
  }

  @Nullable
  public final String getEndCursor() {
    return endCursor;
  }

  public static ProtilesLoadDataEvent createFullData() {
    return new ProtilesLoadDataEvent(ProtilesLoadDataEvent$Type.FULL_DATA, null, null);
  }

  public static ProtilesLoadDataEvent createItemsEvent(String startCursor, String endCursor) {
    return new ProtilesLoadDataEvent(ProtilesLoadDataEvent$Type.ITEMS, startCursor, endCursor);
  }
}
