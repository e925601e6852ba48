package com.facebook.common.unicode;

/**
 * Converts ranges of a text between UTF-16 code units and code points.
 */
public final class RangeConverter {
  private RangeConverter() {
  }

  /**
   * The code point range of the text that the UTF-16 range covers.
   */
  public static CodePointRange toCodePointRange(String text, UTF16Range range) {
    int start = text.codePointCount(0, range.getOffset());
    int length = text.codePointCount(range.getOffset(), range.getEnd());
    return new CodePointRange(start, length);
  }

  public static CodePointRange convertUtf16Range(String text, UTF16Range range) {
    return toCodePointRange(text, range);
  }

  /**
   * The UTF-16 range of the text that the code point range covers; a range past the text's end is
   * cut at the end.
   */
  public static UTF16Range toUtf16Range(String text, CodePointRange range) {
    int codePoints = text.codePointCount(0, text.length());
    int startPoint = Math.min(range.getOffset(), codePoints);
    int endPoint = Math.min(range.getEnd(), codePoints);
    int start = text.offsetByCodePoints(0, startPoint);
    int end = text.offsetByCodePoints(start, endPoint - startPoint);
    return new UTF16Range(start, end - start);
  }
}
