package com.facebook.widget.listview;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * A list's scroll position, kept so it can be restored after the list is rebuilt: where it was
 * scrolled to and, for the rows on screen, the offset of each row's top from the list's top,
 * keyed by the row's item id.
 */
public class ScrollState {
  private final ScrollState$ScrollPosition position;
  private final ImmutableMap<Long, Integer> itemOffsets;

  public ScrollState(ScrollState$ScrollPosition position, Map<Long, Integer> itemOffsets) {
    this.position = position;
    this.itemOffsets = ImmutableMap.copyOf(itemOffsets);
  }

  public ScrollState$ScrollPosition getPosition() {
    return position;
  }

  public ImmutableMap<Long, Integer> getItemOffsets() {
    return itemOffsets;
  }
}
