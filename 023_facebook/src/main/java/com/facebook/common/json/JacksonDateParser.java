package com.facebook.common.json;

import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

public class JacksonDateParser {
  /**
   * The zone is fixed to the default at class load, so later changes to the default zone are not
   * seen.
   */
  private static final StdDateFormat dateFormat = new StdDateFormat(TimeZone.getDefault());
  /**
   * Every fallback returns this same Date instance, fixed when the class loads.
   */
  public static final Date loadTime = new Date();

  /**
   * Parse a date using Jackson's StdDateFormat in the default time zone.
   */
  public static Date parse(String date) throws ParseException {
    synchronized (dateFormat) {
      return dateFormat.parse(date);
    }
  }

  /**
   * Like parse, but on null input or failure, returns the load time.
   */
  public static Date parseOrDefault(String date) {
    try {
      if (date == null) {
        return loadTime;
      } else {
        return parse(date);
      }
    } catch (ParseException exn) {
      return loadTime;
    }
  }
}
