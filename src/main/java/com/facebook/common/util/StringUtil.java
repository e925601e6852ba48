package com.facebook.common.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * String helpers. Formatting here uses Locale.US, so that numbers in ids, URIs and queries never
 * take a locale's digits or separators.
 */
public final class StringUtil {
  private StringUtil() {
  }

  public static boolean isEmpty(@Nullable CharSequence text) {
    return text == null || text.length() == 0;
  }

  /**
   * True when the text is null, empty or only whitespace.
   */
  public static boolean isBlank(@Nullable CharSequence text) {
    if (text == null) {
      return true;
    }
    for (int i = 0; i < text.length(); i++) {
      if (!Character.isWhitespace(text.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  /**
   * True when any of the given texts is null or empty.
   */
  public static boolean isAnyEmpty(CharSequence... texts) {
    for (CharSequence text : texts) {
      if (isEmpty(text)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Null-safe equality of two strings.
   */
  public static boolean equal(@Nullable String a, @Nullable String b) {
    return a == null ? b == null : a.equals(b);
  }

  public static boolean equalsIgnoreCase(@Nullable String a, @Nullable String b) {
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }

  public static String format(String format, Object... args) {
    return String.format(Locale.US, format, args);
  }

  /**
   * Joins the parts with the delimiter. A part that is itself a collection or an array is joined
   * element by element.
   */
  public static String join(String delimiter, Object... parts) {
    StringBuilder sb = new StringBuilder();
    appendJoined(sb, delimiter, parts);
    return sb.length() == 0 ? "" : sb.substring(delimiter.length());
  }

  public static String join(String delimiter, Iterable<?> parts) {
    StringBuilder sb = new StringBuilder();
    appendJoined(sb, delimiter, parts);
    return sb.length() == 0 ? "" : sb.substring(delimiter.length());
  }

  private static void appendJoined(StringBuilder sb, String delimiter, Object part) {
    if (part instanceof Iterable) {
      for (Object element : (Iterable<?>) part) {
        appendJoined(sb, delimiter, element);
      }
    } else if (part != null && part.getClass().isArray()) {
      int length = Array.getLength(part);
      for (int i = 0; i < length; i++) {
        appendJoined(sb, delimiter, Array.get(part, i));
      }
    } else {
      sb.append(delimiter);
      sb.append(part);
    }
  }

  /**
   * Splits at each separator; empty pieces are kept.
   */
  public static List<String> split(String text, char separator) {
    List<String> pieces = new ArrayList<String>();
    int start = 0;
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) == separator) {
        pieces.add(text.substring(start, i));
        start = i + 1;
      }
    }
    pieces.add(text.substring(start));
    return pieces;
  }

  /**
   * The text with its first letter in upper case.
   */
  public static String capitalize(@Nullable String text) {
    if (isEmpty(text)) {
      return text;
    }
    return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
  }

  /**
   * A machine name ("funny_cats") as text for a person ("Funny cats").
   */
  public static String toDisplayText(@Nullable String name) {
    if (name == null) {
      return "";
    }
    return capitalize(name.replace('_', ' ').trim());
  }

  /**
   * The text on one line: runs of whitespace, line breaks included, become a single space.
   */
  public static String normalize(@Nullable String text) {
    if (text == null) {
      return "";
    }
    return text.replaceAll("\\s+", " ").trim();
  }
}
