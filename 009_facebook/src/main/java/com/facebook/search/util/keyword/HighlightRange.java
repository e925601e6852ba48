package com.facebook.search.util.keyword;

import com.google.common.base.Objects;

/**
 * Represents a single highlighted range to be used with the value it highlights
 */
public class HighlightRange {
  /**
   * Offsets are in chars of the text the range was found in.
   */
  public final int start;  // the start offset of the range
  public final int length; // the length of the range

  public HighlightRange(int start, int length) {
    this.start = start;
    this.length = length;
  }

  /**
   * Value equality on start and length, so equal ranges compare equal and hash alike.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof HighlightRange) {
      HighlightRange range = (HighlightRange)obj;
      return start == range.start && length == range.length;
    }

    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(start, length);
  }
}
