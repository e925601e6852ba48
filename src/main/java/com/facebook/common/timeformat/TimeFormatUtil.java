package com.facebook.common.timeformat;

/**
 * Formats a time (milliseconds since the epoch) for display, in one of the app's styles.
 */
public interface TimeFormatUtil {
  String format(TimeFormatStyle style, long timeMs);

  default String formatTime(TimeFormatStyle style, long timeMs) {
    return format(style, timeMs);
  }

  enum TimeFormatStyle {
    /** Relative to now, for stories: "just now", "5 mins", "yesterday at ...". */
    STREAM_RELATIVE_STYLE,
    /** Like STREAM_RELATIVE_STYLE, with exact minutes and hours. */
    EXACT_STREAM_RELATIVE_STYLE,
    /** Relative to now for times ahead: "in 5 minutes", "tomorrow at ...". */
    EVENTS_RELATIVE_STYLE,
    /** The day of an event relative to today. */
    EVENTS_RELATIVE_DATE_STYLE,
    HOUR_MINUTE_STYLE,
    WEEK_DAY_STYLE,
    MONTH_DAY_YEAR_STYLE,
    DATE_PICKER_STYLE,
    SHORT_DATE_STYLE
  }
}
