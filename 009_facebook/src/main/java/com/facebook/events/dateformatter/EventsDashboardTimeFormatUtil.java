/*
 * Turns event dates and times into localized labels: yesterday, today or tomorrow, a weekday name,
 * or a date, optionally with a clock time or an end time. Each public method picks a
 * CalendarBucket by comparing local Julian days in the stored time zone, then chooses a format or
 * resource template for that bucket. initFormats builds all formats, templates and the week-start
 * day at construction. It rebuilds them from the device's default locale and zone whenever a
 * locale, time or time-zone broadcast arrives. getInstance lazily creates a shared instance.
 */
package com.facebook.events.dateformatter;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.format.Time;

import com.facebook.R;
import com.facebook.common.locale.LocaleMethodAutoProvider;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.annotations.VisibleForTesting;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Helper to format times into date/time strings.
 */
@Singleton
public class EventsDashboardTimeFormatUtil {
  private String dateWithTimeTemplate;
  private String multiDayTemplate;
  private String yesterdayString;
  private String todayString;
  private String tomorrowString;
  private String laterInMonthTemplate;

  /**
   * Final, so refreshFormats rebuilds the weekday and standalone month formats with the same
   * patterns under the new locale.
   */
  private final String weekdayPattern;
  private final String monthPattern;

  /**
   * Zone in which getCalendarBucket turns timestamps into Julian days; every format is given the
   * same zone.
   */
  private TimeZone timeZone;

  private DateFormat weekdayFormat;
  private DateFormat standaloneMonthFormat;
  private DateFormat monthYearFormat;
  private DateFormat monthDayFormat;
  private DateFormat monthAbbrevFormat;
  private DateFormat dayOfMonthFormat;

  private DateFormat dateFormat;
  private DateFormat timeFormat;
  private String[] amPmStrings;

  private int firstDayOfWeek;

  /**
   * Volatile so the unlocked null check in getInstance only ever sees a fully constructed object.
   */
  private static volatile EventsDashboardTimeFormatUtil INSTANCE;

  public static EventsDashboardTimeFormatUtil getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (EventsDashboardTimeFormatUtil.class) {
        // Returns null while nothing has been created and no injector is given. Creation runs with
        // the application injector inside the singleton scope, and both finally blocks restore the
        // thread's earlier scope even if creation throws.
        if (INSTANCE == null && injector != null) {
          ScopeSet previousScopes = ScopeSet.get();
          byte savedScope = previousScopes.getScope();
          try {
            InjectorThreadStack saveContext = (injector.getInstance(
                SingletonScope.class)).enterScope();
            try {
              INSTANCE = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(saveContext);
            }
          } finally {
            previousScopes.exitScope(savedScope);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static EventsDashboardTimeFormatUtil createInstance(InjectorLike injector) {
    return new EventsDashboardTimeFormatUtil(
        LocaleMethodAutoProvider.getProvider(injector),
        injector.getInstance(Context.class));
  }

  /**
   * Uses the injected locale and the device's default time zone. "EEEE" gives the full weekday
   * name and "LLLL" the standalone month name.
   */
  @Inject
  public EventsDashboardTimeFormatUtil(Provider<Locale> localeProvider, Context context) {
    this(
        localeProvider.get(),
        TimeZone.getDefault(),
        "EEEE",
        "LLLL",
        context);
  }

  @VisibleForTesting
  private EventsDashboardTimeFormatUtil(
      Locale locale,
      TimeZone tz,
      String weekdayFormatString,
      String standaloneMonthFormatString,
      Context context) {
    this.weekdayPattern = weekdayFormatString;
    this.monthPattern = standaloneMonthFormatString;

    initFormats(locale, tz, context);
    // Registered after initFormats, so the formats exist before any broadcast can trigger a
    // refresh.
    this.registerTimeChangeReceiver(context);
  }

  private void registerTimeChangeReceiver(Context context) {
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_LOCALE_CHANGED);
    filter.addAction(Intent.ACTION_TIME_CHANGED);
    filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

    context.registerReceiver(
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            refreshFormats(context);
          }
        },
        filter);
  }

  private void refreshFormats(Context context) {
    // Uses the default locale, not the injected provider, so after a change the labels follow the
    // device setting.
    Locale locale = Locale.getDefault();
    TimeZone tz = TimeZone.getDefault();
    initFormats(locale, tz, context);
  }

  private void initFormats(Locale locale, TimeZone tz, Context context) {
    this.timeZone = tz;

    this.dateWithTimeTemplate = context.getString(
        R.string.events_dashboard_time_summary_date_with_time_template);
    this.multiDayTemplate = context.getString(
        R.string.events_dashboard_time_summary_multi_day_template);
    this.yesterdayString = context.getString(R.string.events_dashboard_time_summary_yesterday);
    this.todayString = context.getString(R.string.events_dashboard_time_summary_today);
    this.tomorrowString = context.getString(R.string.events_dashboard_time_summary_tomorrow);
    this.laterInMonthTemplate = context.getString(
        R.string.events_dashboard_time_summary_later_in_month);
    // Resource AM/PM strings, which createTimeFormat puts in place of the locale's own markers.
    this.amPmStrings = context.getResources().getStringArray(
        R.array.event_dashboard_time_am_pm_symbols);

    this.weekdayFormat = new SimpleDateFormat(weekdayPattern, locale);
    this.weekdayFormat.setTimeZone(tz);
    this.dateFormat = createDateFormat(locale);
    this.dateFormat.setTimeZone(tz);
    this.timeFormat = createTimeFormat(locale, amPmStrings);
    this.timeFormat.setTimeZone(tz);

    this.standaloneMonthFormat = new SimpleDateFormat(monthPattern, locale);
    this.standaloneMonthFormat.setTimeZone(tz);
    this.monthYearFormat = createMonthYearFormat(locale);
    this.monthYearFormat.setTimeZone(tz);
    this.monthDayFormat = createMonthDayFormat(locale);
    this.monthDayFormat.setTimeZone(tz);

    // Fixed patterns rather than locale-best ones: an abbreviated month name, and a two-digit day,
    // so day 5 prints as "05".
    this.monthAbbrevFormat = new SimpleDateFormat("MMM", locale);
    this.monthAbbrevFormat.setTimeZone(tz);
    this.dayOfMonthFormat = new SimpleDateFormat("dd", locale);
    this.dayOfMonthFormat.setTimeZone(tz);

    // firstDayOfWeek feeds getWeekNumber. Outside Locale.US it is Calendar's value minus one, so
    // Sunday (1) becomes 0 and Monday (2) becomes 1; Locale.US is fixed at 0.
    if (Locale.US.equals(locale)) {
      this.firstDayOfWeek = 0; // default US first day of week
    } else {
      this.firstDayOfWeek = java.util.Calendar.getInstance().getFirstDayOfWeek() - 1;
    }
  }

  private static DateFormat createTimeFormat(Locale locale, String[] amPmStrings) {
    DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    // Only a SimpleDateFormat exposes its symbols; any other DateFormat keeps the locale's own
    // AM/PM markers.
    if (format instanceof SimpleDateFormat) {
      DateFormatSymbols symbols = new DateFormatSymbols(locale);
      symbols.setAmPmStrings(amPmStrings);
      ((SimpleDateFormat) format).setDateFormatSymbols(symbols);
    }
    return format;
  }

  // Convenience date format methods matching ICU.
  private static DateFormat createDateFormat(Locale locale) {
    // getBestDateTimePattern needs API 18, so older devices fall back to the locale's medium date
    // style.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
      return SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, locale);
    }
    return createBestDateFormat(locale);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  private static DateFormat createBestDateFormat(Locale locale) {
    // create pattern in the pseudo-ICU version
    String skeleton = "EEEMMMd";
    // The skeleton asks for an abbreviated weekday, an abbreviated month and the day; the platform
    // orders and punctuates them for the locale.
    String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton);
    return new SimpleDateFormat(pattern, locale);
  }

  /**
   * Produces a relative <em>event day</em> <strong>or</strong> date summary.
   */
  public final String formatRelativeTime(
      boolean isMultiDayEvent, Date startTimeEpochSeconds, @Nullable Date endTimeEpochSeconds) {
    // The current instant is the reference for the relative label.
    return resolveRelativeTime(isMultiDayEvent,
        startTimeEpochSeconds,
        endTimeEpochSeconds,
        new Date());
  }

  public final String formatRelativeRange(
      boolean isMultiDayEvent,
      Date startTimeDate,
      @Nullable Date endTimeDate) {
    return resolveRelativeRange(
        isMultiDayEvent,
        startTimeDate,
        endTimeDate,
        new Date());
  }

  private static DateFormat createMonthYearFormat(Locale locale) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
      return new SimpleDateFormat("MMMM yyyy", locale);
    }
    return createBestMonthYearFormat(locale);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  private static DateFormat createBestMonthYearFormat(Locale locale) {
    // create pattern in the pseudo-ICU version
    String skeleton = "MMMMyyyy";
    String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton);
    return new SimpleDateFormat(pattern, locale);
  }

  private static DateFormat createMonthDayFormat(Locale locale) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
      return new SimpleDateFormat("MMM d", locale);
    }
    return createBestMonthDayFormat(locale);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  private static DateFormat createBestMonthDayFormat(Locale locale) {
    // create pattern in the pseudo-ICU version
    String skeleton = "MMMd";
    String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton);
    return new SimpleDateFormat(pattern, locale);
  }

  /** Exposed for testing. */
  @VisibleForTesting
  private String resolveRelativeTime(
      boolean isMultiDay,
      Date startTime,
      @Nullable Date endTime,
      Date today) {
    // With no end, the start is labelled against today. With an end, the start is compared with
    // the end: on the same local day the relative label is used, otherwise only the date.
    if (endTime == null) {
      return formatBucketDay(isMultiDay, startTime, today);
    } else {
      return formatDateOrToday(isMultiDay, startTime, endTime, today);
    }
  }

  /** Exposed for testing. */
  @VisibleForTesting
  private String resolveRelativeRange(
      boolean isMultiDay,
      Date startDate,
      @Nullable Date endDate,
      Date today) {
    // Multi-day events, and events with no end, show only the start label; a single-day event with
    // an end becomes a start–end range.
    if (isMultiDay || endDate == null) {
      return formatBucketDay(isMultiDay, startDate, today);
    } else {
      return formatDateRange(isMultiDay, startDate, endDate, today);
    }
  }

  private String formatBucketDay(boolean isMultiDay, Date startTime, Date today) {
    // Multi-day events get a day label only; single-day events also get the clock time.
    if (isMultiDay) {
      return formatRelativeDay(startTime, today);
    } else {
      return formatRelativeWithTime(startTime, today);
    }
  }
  private String formatDateOrToday(boolean isMultiDay, Date day, Date today, Date currentTime) {
    // The bucket compares day with the second argument; the third argument only serves as the
    // reference for the relative label. For example, a start at 10:00 and an end at 12:00 on the
    // same day give TODAY, so the start is labelled against currentTime.
    CalendarBucket bucket = getCalendarBucket(day.getTime(), today.getTime());
    if (bucket == CalendarBucket.TODAY) {
      return formatBucketDay(isMultiDay, day, currentTime);
    } else {
      return dateFormat.format(day);
    }
  }

  private String formatDateRange(boolean isMultiDay, Date start, @Nullable Date end, Date today) {
    // Through resolveRelativeRange this runs only with isMultiDay false. When start and end fall
    // on the same local day, the template gets the start's relative label with time and the end's
    // clock time; otherwise it gets two plain dates.
    CalendarBucket bucket = getCalendarBucket(start.getTime(), end.getTime());
    String timeline, startStr, endStr;
    if (bucket == CalendarBucket.TODAY) {
      timeline = formatBucketDay(isMultiDay, start, today);
      endStr = timeFormat.format(end);
      return StringUtil.format(multiDayTemplate, timeline, endStr);
    } else {
      startStr = dateFormat.format(start);
      endStr = dateFormat.format(end);
      return StringUtil.format(multiDayTemplate, startStr, endStr);
    }
  }

  public final String formatRelativeDay(@Nonnull Date day, @Nonnull Date today) {
    // day is the first argument and today the second. A day before today yields YESTERDAY or PAST,
    // and a day two or more days later in the same week yields THIS_WEEK, shown as the weekday
    // name. PAST, NEXT_WEEK and FUTURE fall back to the date format.
    CalendarBucket bucket = getCalendarBucket(day.getTime(), today.getTime());
    switch (bucket) {
      case YESTERDAY:
        return yesterdayString;
      case TODAY:
        return todayString;
      case TOMORROW:
        return tomorrowString;
      case THIS_WEEK:
        return weekdayFormat.format(day);
      case PAST:
      case NEXT_WEEK:
      case FUTURE:
      default:
        return dateFormat.format(day);
    }
  }

  private String formatRelativeWithTime(@Nonnull Date time, @Nonnull Date today) {
    String day = formatRelativeDay(time, today);
    String clock = timeFormat.format(time);
    // The template receives the day label first and the clock second.
    return StringUtil.format(dateWithTimeTemplate, day, clock);
  }

  public final String formatMonthDay(Date day) {
    return monthDayFormat.format(day);
  }

  public final String formatMonthAbbrev(Date day){
    return monthAbbrevFormat.format(day);
  }

  public final String formatDayOfMonth(Date day){
    return dayOfMonthFormat.format(day);
  }

  private static int getWeekNumber(int date, int isoDayOfWeek) {
    // Julian day of the first week start on or before the epoch, which was a Thursday.
    int daysBeforeEpoch = 4 - isoDayOfWeek;
    int firstDayOfWeekForEpoch = Time.EPOCH_JULIAN_DAY
        - (daysBeforeEpoch < 0 ? daysBeforeEpoch + 7 : daysBeforeEpoch);
    // Integer division counts whole weeks from the anchor. With isoDayOfWeek 0, daysBeforeEpoch is
    // 4, so weeks start four days before the epoch Thursday, on a Sunday; with 1 the value is 3, a
    // Monday. Values 5 and 6 give a negative gap, which is wrapped by adding 7. Two days share a
    // week when their quotients match.
    return (date - firstDayOfWeekForEpoch) / 7;
  }

  private static int getJulianDay(long time, TimeZone tz) {
    // This methods takes the time in milliseconds and calculates the julian date.
    // The julian date corresponding to a date is the day number since Nov 24, 4713 BC.
    int offset = tz.getOffset(time) / 1000;

    // getOffset returns milliseconds, including daylight time at that instant. Dividing by 1000
    // gives the seconds offset Time.getJulianDay takes; UTC+2, for example, gives 7200.
    return Time.getJulianDay(time, offset);
  }

  public final CalendarBucket getCalendarBucket(long firstEpochSeconds, long secondEpochSeconds) {
    // Both values are millisecond timestamps, as this class passes them from Date.getTime(). Each
    // becomes a local Julian day, and the first is placed relative to the second.
    int secondDay = getJulianDay(secondEpochSeconds, this.timeZone);
    int day = getJulianDay(firstEpochSeconds, this.timeZone);

    if (secondDay > day) {
      final int daysAgo = secondDay - day;
      return daysAgo == 1 ? CalendarBucket.YESTERDAY : CalendarBucket.PAST;
    }
    if (secondDay == day) {
      return CalendarBucket.TODAY;
    }
    if (day - secondDay == 1) {
      return CalendarBucket.TOMORROW;
    }
    // Reached only when the first day is at least two days after the second. Suppose the second
    // falls on a Monday and weeks start on Sunday. A first day on Thursday of that week gives
    // diffWeek 0 and THIS_WEEK; one in the following week gives 1 and NEXT_WEEK; anything later is
    // FUTURE.
    int diffWeek = getWeekNumber(day, this.firstDayOfWeek)
        - getWeekNumber(secondDay, this.firstDayOfWeek);
    if (diffWeek == 0) {
      return CalendarBucket.THIS_WEEK;
    }
    if (diffWeek == 1) {
      return  CalendarBucket.NEXT_WEEK;
    }

    return CalendarBucket.FUTURE;
  }

  public final String getTodayString() {
    return todayString;
  }

  public final String getTomorrowString() {
    return tomorrowString;
  }

  /** Equivalent to ICU date format "cccc" */
  public final String formatWeekday(Date earliestDate) {
    return weekdayFormat.format(earliestDate);
  }

  /** Equivalent to "LLLL" on formats without a day */
  public final String formatStandaloneMonth(Date earliestDate) {
    return standaloneMonthFormat.format(earliestDate);
  }

  /** Format with the locale's month and year, like "March 2012" */
  public final String formatMonthYear(Date earliestDate) {
    return monthYearFormat.format(earliestDate);
  }

  /**
   * Formats a string for event buckets that label things in the distant future, like
   * "March and later".
   */
  public final String formatLaterInMonth(Date earliestDate) {
    // Fills the later-in-month template with the standalone month name through a locale-aware
    // format.
    return StringLocaleUtil.formatLocalized(this.laterInMonthTemplate,
        formatStandaloneMonth(earliestDate));
  }

  /**
   * Creates a GregorianCalendar with the specified day and month. The year is the current
   * year, or the next one if the day and month have already passed in the timestamp's year.
   */
  public static java.util.Calendar createCalendar(
      Date date,
      TimeZone timeZone,
      int dayInMonth,
      int month) {
    return buildCalendar(date, timeZone, dayInMonth, month, false);
  }

  public static java.util.Calendar createAdvancedCalendar(
      Date date,
      TimeZone timeZone,
      int dayInMonth,
      int month) {
    // Same as createCalendar, except the year is never moved forward.
    return buildCalendar(date, timeZone, dayInMonth, month, true);
  }

  private static java.util.Calendar buildCalendar(
      Date date,
      TimeZone timeZone,
      int dayInMonth,
      int month,
      boolean forceThisYear) {
    java.util.Calendar timestampCalendar = new GregorianCalendar(timeZone);
    timestampCalendar.setTimeInMillis(date.getTime());

    java.util.Calendar out = new GregorianCalendar(timeZone);
    // The year comes from the current clock in timeZone, not from date; only the month and day
    // comparison uses date.
    int year = out.get(java.util.Calendar.YEAR);
    if (isPastDayOfMonth(timestampCalendar, dayInMonth, month)) {
      // The day of the month has already passed in the timestamp's year.
      if (!forceThisYear) {
        year += 1;
      }
    }

    // Resetting to the epoch first means the later set call leaves the hour, minute, second and
    // millisecond as they were at the epoch in timeZone (midnight for UTC), instead of the current
    // time of day.
    out.setTime(new Date(0));

    // month is 1-based here and is lowered to Calendar's 0-based index. For example,
    // createCalendar(d, tz, 5, 3) with d on March 10 finds March 5 already past, so the result is
    // March 5 of the next year.
    out.set(year, month - 1, dayInMonth);
    return out;
  }

  public static boolean isSameMonth(Date first, Date second) {
    // Both calendars use the default time zone, so this compares local year and month.
    java.util.Calendar secondCalendar = java.util.Calendar.getInstance();
    secondCalendar.setTime(second);
    java.util.Calendar firstCalendar = java.util.Calendar.getInstance();
    firstCalendar.setTime(first);
    return firstCalendar.get(java.util.Calendar.YEAR) == secondCalendar.get(java.util.Calendar.YEAR)
        && firstCalendar.get(java.util.Calendar.MONTH) == secondCalendar.get(java.util.Calendar.MONTH);
  }

  private static boolean isPastDayOfMonth(
      java.util.Calendar calendar,
      int dayInMonth,
      int month) {
    // The month index in GregorianCalendar starts with January at 0.  We want to consistently
    // treat it as an index starting at January at 1, so we will decrement the value.
    --month;

    // Example: a calendar on March 10 (index 2) with month 3 and day 5 has equal months and 10 >
    // 5, so the result is true; the same day itself counts as not past.
    int calendarMonth = calendar.get(java.util.Calendar.MONTH);
    if (calendarMonth > month) {
      return true;
    }

    if (calendarMonth < month) {
      return false;
    }
    return calendar.get(java.util.Calendar.DAY_OF_MONTH) > dayInMonth;
  }

  /**
   * @return the time in seconds for the same day as the way that it is formatted for display.  It
   * sets the hour to 0.
   */
  public static long getDayStartSeconds(long time) {
    // Input is in milliseconds. The result is the start of that day in the default zone, in
    // seconds; for example, 15:30 local becomes 00:00 of the same date.
    java.util.Calendar calendar = java.util.Calendar.getInstance();
    calendar.setTimeInMillis(time);
    calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
    calendar.set(java.util.Calendar.MINUTE, 0);
    calendar.set(java.util.Calendar.SECOND, 0);
    calendar.set(java.util.Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis() / 1000;
  }

  /**
   * Position of a day relative to a reference day, as returned by getCalendarBucket from
   * Julian-day and week differences.
   */
  public enum CalendarBucket {
    PAST,
    YESTERDAY,
    TODAY,
    TOMORROW,
    THIS_WEEK,
    NEXT_WEEK,
    FUTURE
  }
}
