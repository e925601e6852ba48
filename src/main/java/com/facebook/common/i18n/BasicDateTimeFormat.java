package com.facebook.common.i18n;

import android.text.format.DateFormat;

import com.facebook.inject.InjectorLike;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Date formats for showing when something happened, in the user's locale: the weekday for the
 * last days, month and day within the year, the full date for older times. Each call gives a new
 * format, since formats are not thread-safe.
 */
@Singleton
public class BasicDateTimeFormat {
  private static final String WEEKDAY_SHORT = "EEE";
  private static final String WEEKDAY = "EEEE";
  private static final String MONTH_DAY = "MMMd";
  private static final String MONTH_DAY_SHORT = "Md";
  private static final String YEAR_MONTH_DAY = "yMMMd";
  private static final String YEAR_MONTH_DAY_SHORT = "yMd";

  private static final BasicDateTimeFormat INSTANCE = new BasicDateTimeFormat();

  @Inject
  public BasicDateTimeFormat() {
  }

  public static BasicDateTimeFormat getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  private static java.text.DateFormat forSkeleton(String skeleton) {
    Locale locale = Locale.getDefault();
    return new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale);
  }

  /** Weekday, for times in the last few days ("Mon"). */
  public java.text.DateFormat getRecentDayFormat() {
    return forSkeleton(WEEKDAY_SHORT);
  }

  public java.text.DateFormat getRecentFormat() {
    return forSkeleton(WEEKDAY_SHORT);
  }

  /** Full weekday ("Monday"). */
  public java.text.DateFormat getDaysAgoFormat() {
    return forSkeleton(WEEKDAY);
  }

  /** Month and day, for times within the year ("Mar 4"). */
  public java.text.DateFormat getRecentDateFormat() {
    return forSkeleton(MONTH_DAY);
  }

  public java.text.DateFormat getRecentDatePartFormat() {
    return forSkeleton(MONTH_DAY);
  }

  public java.text.DateFormat getDatePrefixFormat() {
    return forSkeleton(MONTH_DAY);
  }

  public java.text.DateFormat getDateOnlyFormat() {
    return forSkeleton(MONTH_DAY);
  }

  public java.text.DateFormat getOldDateFormat() {
    return forSkeleton(MONTH_DAY);
  }

  public java.text.DateFormat getOldDatePartFormat() {
    return forSkeleton(MONTH_DAY);
  }

  /** Month and day in digits ("3/4"). */
  public java.text.DateFormat getRecentShortDateFormat() {
    return forSkeleton(MONTH_DAY_SHORT);
  }

  public java.text.DateFormat getOldShortDateFormat() {
    return forSkeleton(MONTH_DAY_SHORT);
  }

  /** The full date, for older times ("Mar 4, 2014"). */
  public java.text.DateFormat getDateWithYearFormat() {
    return forSkeleton(YEAR_MONTH_DAY);
  }

  public java.text.DateFormat getDatePrefixWithYearFormat() {
    return forSkeleton(YEAR_MONTH_DAY);
  }

  public java.text.DateFormat getDateOnlyWithYearFormat() {
    return forSkeleton(YEAR_MONTH_DAY);
  }

  public java.text.DateFormat getOlderDateFormat() {
    return forSkeleton(YEAR_MONTH_DAY);
  }

  public java.text.DateFormat getOlderFormat() {
    return forSkeleton(YEAR_MONTH_DAY);
  }

  /** The full date in digits ("3/4/2014"). */
  public java.text.DateFormat getOlderShortDateFormat() {
    return forSkeleton(YEAR_MONTH_DAY_SHORT);
  }
}
