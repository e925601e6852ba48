/*
 * Pairs a section index with an item index. UNSET holds -1 in both, and the public constructor
 * rejects negatives, so -1 can only come from UNSET.
 */
package com.facebook.video.engine;

import com.google.common.base.Preconditions;

/**
 * Represents a position of a media item.
 */
public class PlayPosition {
  public static final PlayPosition UNSET = new PlayPosition();

  public final int sectionIndex;

  public final int itemIndex;

  private PlayPosition() {
    sectionIndex = -1;
    itemIndex = -1;
  }

  public PlayPosition(int sectionIndex, int itemIndex) {
    Preconditions.checkArgument(sectionIndex >= 0);
    Preconditions.checkArgument(itemIndex >= 0);
    this.sectionIndex = sectionIndex;
    this.itemIndex = itemIndex;
  }

  /**
   * True for any position built with the public constructor, and false for UNSET.
   */
  public boolean hasItemIndex() {
    return itemIndex != -1;
  }

  public boolean hasSectionIndex() {
    return sectionIndex != -1;
  }
}
