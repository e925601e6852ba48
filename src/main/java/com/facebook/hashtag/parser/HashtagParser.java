package com.facebook.hashtag.parser;

import com.facebook.common.unicode.UTF16Range;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Finds the hashtags in a text: a '#' at the start or after a character that is not part of a
 * word, followed by letters, digits or underscores of which at least one is a letter ("#a1" and
 * "#_x" are hashtags, "#123" and "a#b" are not). Each hashtag keeps its '#'.
 */
public class HashtagParser {
  private final ImmutableList<String> hashtags;
  private final ImmutableList<UTF16Range> hashtagRanges;

  public HashtagParser(CharSequence text) {
    ImmutableList.Builder<String> tags = ImmutableList.builder();
    ImmutableList.Builder<UTF16Range> ranges = ImmutableList.builder();
    String string = text.toString();
    int i = 0;
    while (i < string.length()) {
      int end = hashtagEnd(string, i);
      if (end > i) {
        tags.add(string.substring(i, end));
        ranges.add(new UTF16Range(i, end - i));
        i = end;
      } else {
        i++;
      }
    }
    this.hashtags = tags.build();
    this.hashtagRanges = ranges.build();
  }

  /**
   * Whether the whole text is one hashtag.
   */
  public static boolean isHashtag(CharSequence text) {
    String string = text.toString();
    return string.length() > 0 && hashtagEnd(string, 0) == string.length();
  }

  /**
   * The hashtags in the order they appear, duplicates kept.
   */
  public List<String> getHashtags() {
    return hashtags;
  }

  /**
   * Where each hashtag of getHashtags stands in the text, '#' included, in the same order.
   */
  public List<UTF16Range> getHashtagRanges() {
    return hashtagRanges;
  }

  /**
   * The end of the hashtag starting at start, or start when none starts there.
   */
  private static int hashtagEnd(String text, int start) {
    if (text.charAt(start) != '#') {
      return start;
    }
    if (start > 0 && isWordCodePoint(text.codePointBefore(start))) {
      return start;
    }
    int end = start + 1;
    boolean hasLetter = false;
    while (end < text.length()) {
      int codePoint = text.codePointAt(end);
      if (!isWordCodePoint(codePoint)) {
        break;
      }
      hasLetter |= Character.isLetter(codePoint);
      end += Character.charCount(codePoint);
    }
    return hasLetter ? end : start;
  }

  private static boolean isWordCodePoint(int codePoint) {
    return Character.isLetterOrDigit(codePoint) || codePoint == '_';
  }
}
