/*
 * truncate keeps values under 10,000 in full and otherwise divides by a thousand, million or
 * billion. It formats the quotient with a copy of the caller's format and adds a K, M or B suffix.
 * formatInt formats an int in the default locale, and truncateNumber forwards to truncate.
 */
package com.facebook.common.numbers;

import com.facebook.inject.InjectorLike;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shortens large counts for display: 1234 stays "1,234", 12345 becomes "12K" and 1234567
 * becomes "1.2M", with the digits formatted by the given number format.
 */
@Singleton
public class NumberTruncationUtil {
  private static final NumberTruncationUtil INSTANCE = new NumberTruncationUtil();

  private static final long THOUSAND = 1000L;
  private static final long MILLION = 1000L * 1000L;
  private static final long BILLION = 1000L * 1000L * 1000L;

  @Inject
  public NumberTruncationUtil() {
  }

  public static NumberTruncationUtil getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public boolean isTruncationEnabled() {
    return true;
  }

  public String formatInt(int value) {
    return NumberFormat.getIntegerInstance(Locale.getDefault()).format(value);
  }

  public String truncate(long value, NumberFormat format) {
    // The sign is dropped only to pick the unit; scaled keeps it, so -12345 comes out as -12K.
    // Math.abs(Long.MIN_VALUE) stays negative, so that value is shown in full.
    long magnitude = Math.abs(value);
    if (magnitude < 10 * THOUSAND) {
      return format.format(value);
    }
    String suffix;
    double scaled;
    // The switch to M sits at 999,500, not one million, to avoid "1000K". For example, 999,600
    // becomes 0.9996, rounds to one decimal as 1.0, and shows as "1M"; 999,499 stays "999K".
    if (magnitude < MILLION - THOUSAND / 2) {
      scaled = value / (double) THOUSAND;
      suffix = "K";
    } else if (magnitude < BILLION - MILLION / 2) {
      scaled = value / (double) MILLION;
      suffix = "M";
    } else {
      scaled = value / (double) BILLION;
      suffix = "B";
    }
    // Cloned so that changing the digit counts leaves the caller's format untouched.
    NumberFormat shortFormat = (NumberFormat) format.clone();
    // One decimal below 10 ("1.2M"), none above ("12K").
    shortFormat.setMaximumFractionDigits(Math.abs(scaled) < 10 ? 1 : 0);
    // Minimum 0 drops a trailing zero, so 1,000,000 reads "1M" and not "1.0M".
    shortFormat.setMinimumFractionDigits(0);
    return shortFormat.format(scaled) + suffix;
  }

  public String truncateNumber(long value, NumberFormat format) {
    return truncate(value, format);
  }
}
