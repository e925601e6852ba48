package com.facebook.config.versioninfo;

import java.util.Comparator;

import javax.inject.Inject;

/**
 * Orders dotted version strings by their numbers, part by part: "6.0.0" &lt; "8.0.0" &lt;
 * "8.0.10". A missing part counts as 0 ("8.0" equals "8.0.0"); a part that is not a number
 * counts by its leading digits (0 when it has none).
 */
public class VersionStringComparator implements Comparator<String> {

  @Inject
  public VersionStringComparator() {
  }

  @Override
  public int compare(String left, String right) {
    String[] leftParts = left == null ? new String[0] : left.split("\\.");
    String[] rightParts = right == null ? new String[0] : right.split("\\.");
    int parts = Math.max(leftParts.length, rightParts.length);
    for (int i = 0; i < parts; i++) {
      long leftValue = i < leftParts.length ? leadingNumber(leftParts[i]) : 0;
      long rightValue = i < rightParts.length ? leadingNumber(rightParts[i]) : 0;
      if (leftValue != rightValue) {
        return leftValue < rightValue ? -1 : 1;
      }
    }
    return 0;
  }

  private static long leadingNumber(String part) {
    long value = 0;
    for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
      value = value * 10 + (part.charAt(i) - '0');
    }
    return value;
  }
}
