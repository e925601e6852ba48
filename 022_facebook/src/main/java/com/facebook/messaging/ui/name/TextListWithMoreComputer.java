/*
 * Lays out strings as separator-joined lines within a width, line count and height budget, and
 * reports how many items were left out. layoutLines walks the strings with a counting peeking
 * iterator and measures each one with the joiner's separator. On earlier lines, an item that does
 * not fit moves to the next line. On the last line, the code may fold in a few leftovers, truncate
 * one item with an ellipsis, or stop and record a more count, keeping room from reservedWidths.
 */
package com.facebook.messaging.ui.name;

import android.graphics.Paint;
import android.text.TextPaint;

import com.facebook.common.i18n.I18nJoiner;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

/**
 * Computes lines from a list plus a count of the items that did not fit.
 */
public class TextListWithMoreComputer {
  private final I18nJoiner joiner;
  private final StringBuilder builder = new StringBuilder(30);

  private static TextListWithMoreComputer newInstance(InjectorLike injector) {
    return new TextListWithMoreComputer(I18nJoiner.getInstance(injector));
  }

  public static TextListWithMoreComputer create(InjectorLike injector) {
    return newInstance(injector);
  }

  @Inject
  public TextListWithMoreComputer(I18nJoiner joiner) {
    this.joiner = joiner;
  }

  public TextListWithMoreComputer$Result layoutLines(List<String> strings, float textWidth, int maxLines, float minHeight,
      TextPaint paint, float[] reservedWidths) {
    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
    float lineHeight = fontMetrics.bottom - fontMetrics.top;
    // Taking the max with minHeight ensures at least one line fits vertically, even when minHeight
    // is below the font's top-to-bottom height.
    float verticalSpace = Math.max(minHeight, lineHeight);
    List<String> resultLines = Lists.newArrayList();
    // Stays -1 when every item was placed; it is set only on the last line, when items are left
    // out.
    int moreCount = -1;
    TextListWithMoreComputer$PeekingIteratorWithCount<String> iterator =
        TextListWithMoreComputer$PeekingIteratorWithCount.of(strings);
    char preferredSeparator = joiner.getSeparatorChar();
    float preferredSeparatorWidth = paint.measureText(Character.toString(preferredSeparator));
    StringBuilder sb = new StringBuilder(100);
    while (maxLines > 0 && iterator.getRemaining() > 0 && verticalSpace >= lineHeight) {
      maxLines--;
      verticalSpace -= lineHeight;
      sb.setLength(0);
      float widthRemaining = textWidth;

      while (iterator.hasNext()) {
        float reservedWidth = 0;
        String nextString = iterator.peek();
        boolean hasContentBeforeThis = sb.length() != 0;
        float stringElementWidth = measureWithSeparator(nextString, hasContentBeforeThis, paint);
        // Skip the separator width for the last element or on the last line
        float widthWithSeparator = stringElementWidth;
        if (iterator.getRemaining() > 1 && maxLines > 0) {
          widthWithSeparator += preferredSeparatorWidth;
        }

        // True only when another line remains after this one; then an item that does not fit
        // starts the next line instead of being cut.
        if (maxLines > 0 && verticalSpace >= lineHeight) {
          if (widthWithSeparator < widthRemaining) {
            iterator.next();
            appendWithSeparator(sb, nextString, sb.length() > 0);
          } else {
            sb.append(preferredSeparator);
            break;
          }
        } else {
          int remainingCount = iterator.getRemaining();
          if (remainingCount == 1) {
            if (widthRemaining < stringElementWidth) {
              // The last element does not fit, so only the More is drawn
              moreCount = 1;
              iterator.next();
              break;
            } else {
              // Draw the last element
              iterator.next();
              appendWithSeparator(sb, nextString, sb.length() > 0);
            }
          } else {
            // Check to see if we have space for the More text & perhaps a partial string
            int itemPosition = iterator.getRemaining();
            reservedWidth = reservedWidthFor(reservedWidths, iterator.getRemaining());
            if (widthRemaining - stringElementWidth < reservedWidth) {
              if (remainingCount < 5) {
                // Just combine the remaining strings if there's only a few
                StringBuilder remaining = new StringBuilder();
                while (iterator.hasNext()) {
                  String nextItem = iterator.next();
                  boolean addSeparator = sb.length() != 0 || remaining.length() != 0;
                  appendWithSeparator(remaining, nextItem, addSeparator);
                }
                // If the joined leftovers are too wide, they are already consumed, and the code
                // falls through to truncation using itemPosition, which still counts them.
                if (measureWithSeparator(remaining, false, paint) <= widthRemaining) {
                  sb.append(remaining);
                  break;
                }
              }
              // Try to fit in part of this string before drawing the "more"
              String partialStringElement = null;
              // Only an item that would start the line is truncated; a line that already holds
              // text just ends with the more count.
              if (sb.length() == 0) {
                partialStringElement =
                    truncateToWidth(nextString, paint, widthRemaining - reservedWidth);
              }
              if (partialStringElement != null) {
                sb.append(partialStringElement).append("\u2026");
                // Example: with 4 items left and this one shown partly, moreCount is 3; with no
                // partial text it would be 4.
                moreCount = itemPosition - 1;
              } else {
                moreCount = itemPosition;
              }
              break;
            } else {
              iterator.next();
              appendWithSeparator(sb, nextString, sb.length() > 0);
            }
          }
        }
        // Deducts the width including the leading separator; the trailing-separator allowance only
        // affects the fit test.
        widthRemaining -= stringElementWidth;
      }
      if (sb.length() != 0) {
        resultLines.add(sb.toString());
      }
    }
    return new TextListWithMoreComputer$Result(resultLines, moreCount);
  }

  /**
   * Picks a reserved width by the digit count of the remaining items: 1-9 use index 0, 10-99 index
   * 1, and 100 or more index 2, falling back to a lower index when the array is shorter. Example:
   * 42 remaining with three entries gives reservedWidths[1], and 150 with two entries also gives
   * [1].
   */
  private float reservedWidthFor(float[] reservedWidths, int itemPosition) {
    if (reservedWidths == null || reservedWidths.length == 0) {
      return 0;
    }
    if (reservedWidths.length == 1 || itemPosition < 10) {
      return reservedWidths[0];
    } else if (reservedWidths.length == 2 || itemPosition < 100) {
      return reservedWidths[1];
    } else {
      return reservedWidths[2];
    }
  }

  private void appendWithSeparator(StringBuilder sb, String param, boolean hasContentBeforeThis) {
    if (hasContentBeforeThis) {
      sb.append(joiner.getSeparator());
    }
    sb.append(param);
  }

  /**
   * Drops one code point at a time from the end, keeping surrogate pairs whole, and measures each
   * prefix plus an ellipsis-and-separator suffix until it fits partialWidth. The first check uses
   * the bare text, so text that already fits is returned whole; returns null when nothing fits.
   */
  private String truncateToWidth(String text, TextPaint paint, float partialWidth) {
    StringBuilder suffix = new StringBuilder(3).append("\u2026").append(joiner.getSeparator());
    float suffixWidth = paint.measureText(suffix, 0, suffix.length());

    float stringWidth = paint.measureText(text);
    int length = text.length();
    while (partialWidth < stringWidth && length > suffix.length()) {
      int codePointBefore = text.codePointBefore(length);
      length -= Character.charCount(codePointBefore);
      stringWidth = paint.measureText(text, 0, length) + suffixWidth;
    }
    if (partialWidth >= stringWidth) {
      return text.substring(0, length);
    } else {
      return null;
    }
  }

  private float measureWithSeparator(
      CharSequence editBox,
      boolean hasContentBeforeThis,
      TextPaint paint) {
    // The builder field is reused as scratch space and cleared first, because it still holds the
    // previously measured text.
    builder.setLength(0);
    if (hasContentBeforeThis) {
      builder.append(joiner.getSeparator()).append(editBox);
    } else {
      builder.append(editBox);
    }
    return paint.measureText(builder, 0, builder.length());
  }
}
