package com.facebook.common.unicode;

/**
 * A range of a string in UTF-16 code units, as Java's String indexes it.
 */
public class UTF16Range {
  private final int mOffset;
  private final int mLength;

  public UTF16Range(int offset, int length) {
    this.mOffset = offset;
    this.mLength = length;
  }

  public int getOffset() {
    return mOffset;
  }

  public int getStart() {
    return mOffset;
  }

  public int getLength() {
    return mLength;
  }

  /**
   * The index just past the range.
   */
  public int getEnd() {
    return mOffset + mLength;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof UTF16Range
        && mOffset == ((UTF16Range) o).mOffset
        && mLength == ((UTF16Range) o).mLength;
  }

  @Override
  public int hashCode() {
    return 31 * mOffset + mLength;
  }

  @Override
  public String toString() {
    return "UTF16Range(" + mOffset + ", " + mLength + ")";
  }
}
