package com.facebook.events.common;

import com.facebook.common.json.JacksonDateParser;

import java.text.ParseException;
import java.util.Date;

import javax.annotation.Nullable;

/**
 * Reads the event times the server sends (ISO 8601 date and time strings).
 */
public final class EventsDateUtil {
  private EventsDateUtil() {
  }

  /**
   * The date a time string names; null when there is none or it can't be read.
   */
  @Nullable
  public static Date toDate(@Nullable String time) {
    if (time == null || time.isEmpty()) {
      return null;
    }
    try {
      return JacksonDateParser.parse(time);
    } catch (ParseException e) {
      return null;
    }
  }
}
