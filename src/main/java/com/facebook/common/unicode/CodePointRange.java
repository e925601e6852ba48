package com.facebook.common.unicode;

/**
 * A range of a string in Unicode code points, as the server counts characters: a character
 * outside the Basic Multilingual Plane (an emoji) counts once, where UTF-16 counts it twice.
 */
public class CodePointRange {
  private final int mOffset;
  private final int mLength;

  public CodePointRange(int offset, int length) {
    this.mOffset = offset;
    this.mLength = length;
  }

  public int getOffset() {
    return mOffset;
  }

  public int getLength() {
    return mLength;
  }

  public int getEnd() {
    return mOffset + mLength;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CodePointRange
        && mOffset == ((CodePointRange) o).mOffset
        && mLength == ((CodePointRange) o).mLength;
  }

  @Override
  public int hashCode() {
    return 31 * mOffset + mLength;
  }

  @Override
  public String toString() {
    return "CodePointRange(" + mOffset + ", " + mLength + ")";
  }
}
