/*
 * Turns a millisecond timestamp into display text chosen by a TimeFormatStyle, measuring its
 * distance from the injected Clock and splitting days in the stored TimeZone. format dispatches
 * each style either straight to DateUtils.formatDateTime with a fixed flag value or to a private
 * helper. The relative helpers sort the gap into just-now, minute, hour, day-boundary and date
 * forms, and the date helpers count calendar days through getDayDifference. The static formatTime
 * reuses one injector-supplied TimeFormatUtil, while getInstance builds a fresh formatter on each
 * call.
 */
package com.facebook.common.timeformat;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.facebook.R;
import com.facebook.common.invariants.Invariants;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.resources.ResourceUtils;

import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

public class DefaultTimeFormatUtil implements TimeFormatUtil {
    /**
     * Filled by the first formatTime call from that call's context and reused on every later call,
     * whatever context is passed then.
     */
    private static TimeFormatUtil instance;
    private final Context context;
    private final Clock clock;
    private final TimeZone timeZone;

    @Inject
    public DefaultTimeFormatUtil(Context context, Clock clock) {
        // The zone is fixed when the object is built; all Calendar splits below use it.
        this(context, clock, TimeZone.getDefault());
    }

    public DefaultTimeFormatUtil(Context context, Clock clock, TimeZone timeZone) {
        this.context = context;
        this.clock = clock;
        this.timeZone = timeZone;
    }

    @Override
    public String format(TimeFormatUtil.TimeFormatStyle timeFormatStyle, long time) {
        String formatEventsRelativeDate;
        // Both stream styles share one helper, so the EXACT variant produces the same text here.
        if (timeFormatStyle == TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE
                || timeFormatStyle == TimeFormatUtil.TimeFormatStyle.EXACT_STREAM_RELATIVE_STYLE) {
            formatEventsRelativeDate = formatStreamRelative(time);
        } else if (timeFormatStyle == TimeFormatUtil.TimeFormatStyle.EVENTS_RELATIVE_STYLE) {
            formatEventsRelativeDate = formatEventsRelative(time);
        } else if (timeFormatStyle == TimeFormatUtil.TimeFormatStyle.EVENTS_RELATIVE_DATE_STYLE) {
            formatEventsRelativeDate = formatEventsRelativeDate(time);
        } else if (timeFormatStyle == TimeFormatUtil.TimeFormatStyle.HOUR_MINUTE_STYLE) {
            formatEventsRelativeDate = DateUtils.formatDateTime(this.context, time, 2561);
        } else if (timeFormatStyle == TimeFormatUtil.TimeFormatStyle.WEEK_DAY_STYLE) {
            formatEventsRelativeDate = DateUtils.formatDateTime(this.context, time, 32770);
        } else if (timeFormatStyle == TimeFormatUtil.TimeFormatStyle.MONTH_DAY_YEAR_STYLE) {
            formatEventsRelativeDate = DateUtils.formatDateTime(this.context, time, 65556);
        } else if (timeFormatStyle == TimeFormatUtil.TimeFormatStyle.DATE_PICKER_STYLE) {
            formatEventsRelativeDate = DateUtils.formatDateTime(this.context, time, 98326);
        } else if (timeFormatStyle == TimeFormatUtil.TimeFormatStyle.SHORT_DATE_STYLE) {
            formatEventsRelativeDate = formatShortDate(time);
        } else {
            // A null style also lands here, since null matches none of the comparisons above.
            throw new IllegalArgumentException("Unknown style");
        }
        return formatEventsRelativeDate;
    }

    /**
     * Describes an upcoming time. For example, a delta of 5400000 ms on the same day of the month
     * gives 5400000 / 3600000 = 1 for the hours strings.
     */
    private String formatEventsRelative(long time) {
        String result;
        Resources resources = this.context.getResources();
        // A positive delta means the time lies ahead of the clock.
        long delta = time - this.clock.now();
        // Times not in the future are formatted like stream times
        if (delta <= 0) {
            return format(TimeFormatUtil.TimeFormatStyle.STREAM_RELATIVE_STYLE, time);
        }
        if (delta < 60000) {
            return this.context.getString(R.string.time_just_now);
        }
        // Minutes truncate: a delta of 119999 ms gives 1.
        if (delta < 3600000) {
            int minutes = (int) (delta / 60000);
            result = ResourceUtils.getQuantityString(resources, R.string.time_in_x_minutes_one, R.string.time_in_x_minutes_many, minutes);
        } else if (delta < 86400000) {
            // The clock is read again here, so this reading can differ slightly from the one used
            // for delta.
            Calendar nowDate = Calendar.getInstance(this.timeZone);
            nowDate.setTimeInMillis(this.clock.now());
            Calendar timeDate = Calendar.getInstance(this.timeZone);
            timeDate.setTimeInMillis(time);
            // Only the day of month is compared. Since delta is under 86400000 here, a different
            // day means the time falls on the next calendar day, which takes the tomorrow-at
            // string.
            if (timeDate.get(Calendar.DAY_OF_MONTH) == nowDate.get(Calendar.DAY_OF_MONTH)) {
                int hours = (int) (delta / 3600000);
                result = ResourceUtils.getQuantityString(resources, R.string.time_in_x_hours_one, R.string.time_in_x_hours_many, hours);
            } else {
                result = this.context.getString(R.string.time_tomorrow_at, DateUtils.formatDateTime(this.context, time, 2561));
            }
        } else {
            // A delta of 86400000 or more uses the date string filled with a date part and a time
            // part.
            result = this.context.getString(R.string.time_date, DateUtils.formatDateTime(this.context, time, 65560), DateUtils.formatDateTime(this.context, time, 2561));
        }
        return result;
    }

    /**
     * Describes a past time. A time ahead of the clock gives a negative delta, which is below
     * 60000, so it shows the just-now text.
     */
    private String formatStreamRelative(long time) {
        Resources resources = this.context.getResources();
        long now = this.clock.now();
        long delta = now - time;
        if (delta < 60000) {
            return this.context.getString(R.string.time_just_now);
        }
        if (delta < 3600000) {
            // For example, a delta of 150000 ms gives 2 for the minutes-ago strings.
            int minutes = (int) (delta / 60000);
            return ResourceUtils.getQuantityString(resources, R.string.time_minutes_ago_one, R.string.time_minutes_ago_many, minutes);
        } else if (delta < 86400000) {
            Calendar timeDate = Calendar.getInstance(this.timeZone);
            timeDate.setTimeInMillis(time);
            Calendar nowDate = Calendar.getInstance(this.timeZone);
            nowDate.setTimeInMillis(now);
            // Within 86400000 ms, a different day of month means the time fell on the previous
            // calendar day, which takes the yesterday-at string.
            if (timeDate.get(Calendar.DAY_OF_MONTH) == nowDate.get(Calendar.DAY_OF_MONTH)) {
                int hours = (int) (delta / 3600000);
                return ResourceUtils.getQuantityString(resources, R.string.time_hours_ago_one, R.string.time_hours_ago_many, hours);
            }
            return this.context.getString(R.string.time_yesterday_at, DateUtils.formatDateTime(this.context, time, 2561));
        } else if (delta < 345600000) {
            // Deltas below 345600000 ms (four days) show a weekday part and a time part.
            return this.context.getString(R.string.time_week_day_at_time, DateUtils.formatDateTime(this.context, time, 32770), DateUtils.formatDateTime(this.context, time, 2561));
        } else {
            // Older times pick between two date forms by comparing one Calendar field of the two
            // instants.
            Calendar timeCalendar = Calendar.getInstance(this.timeZone);
            timeCalendar.setTimeInMillis(time);
            Calendar nowCalendar = Calendar.getInstance(this.timeZone);
            nowCalendar.setTimeInMillis(now);
            if (timeCalendar.get(1) == nowCalendar.get(1)) {
                return this.context.getString(R.string.time_date, DateUtils.formatDateTime(this.context, time, 65560), DateUtils.formatDateTime(this.context, time, 2561));
            }
            return DateUtils.formatDateTime(this.context, time, 65556);
        }
    }

    /**
     * The day count selects the text: below 0 it uses the full date flags, 0 gives today, 1 gives
     * tomorrow, 2 to 6 use flag 2, and 7 or more fall back to the full date. For example, a time
     * three days ahead gives 3 and uses flag 2.
     */
    private String formatEventsRelativeDate(long time) {
        long dayDifference = getDayDifference(time);
        return dayDifference < 0 ? DateUtils.formatDateTime(this.context, time, 65556) : dayDifference == 0 ? this.context.getString(R.string.time_today) : dayDifference == 1 ? this.context.getString(R.string.time_tomorrow) : dayDifference < 7 ? DateUtils.formatDateTime(this.context, time, 2) : DateUtils.formatDateTime(this.context, time, 65556);
    }

    private String formatShortDate(long time) {
        long dayDifference = getDayDifference(time);
        // Unlike formatEventsRelativeDate, every count other than 0 and 1, whether past or far
        // ahead, uses the same flag value.
        return dayDifference < 0 ? DateUtils.formatDateTime(this.context, time, 65560) : dayDifference == 0 ? this.context.getString(R.string.time_today) : dayDifference == 1 ? this.context.getString(R.string.time_tomorrow) : DateUtils.formatDateTime(this.context, time, 65560);
    }

    /**
     * Returns the signed number of days from the clock's day to the target's day in timeZone. The
     * same four fields are zeroed on both calendars before they are subtracted, and the daylight
     * adjustment below turns the difference into a multiple of 86400000. For example, a raw
     * difference of 169200000 with today outside daylight time and the target inside becomes
     * 172800000, which gives 2.
     */
    private long getDayDifference(long time) {
        Calendar today = Calendar.getInstance(this.timeZone);
        today.setTimeInMillis(this.clock.now());
        today.set(11, 0);
        today.set(12, 0);
        today.set(13, 0);
        today.set(14, 0);
        Calendar target = Calendar.getInstance(this.timeZone);
        target.setTimeInMillis(time);
        target.set(11, 0);
        target.set(12, 0);
        target.set(13, 0);
        target.set(14, 0);
        long timeInMillis = target.getTimeInMillis() - today.getTimeInMillis();
        boolean todayInDaylightTime = this.timeZone.inDaylightTime(today.getTime());
        boolean targetInDaylightTime = this.timeZone.inDaylightTime(target.getTime());
        // Compensate for a daylight saving change between the two days
        if (!todayInDaylightTime || targetInDaylightTime) {
            if (!todayInDaylightTime && targetInDaylightTime) {
                timeInMillis += 3600000;
            }
        } else {
            timeInMillis -= 3600000;
        }
        // A nonzero remainder fails Invariants.checkEqual; otherwise the division is exact, so
        // -86400000 gives -1.
        Invariants.checkEqual(0L, timeInMillis % 86400000);
        return timeInMillis / 86400000;
    }

    /**
     * The cached instance is resolved through FbInjector only when none is stored yet; later calls
     * skip the injector.
     */
    public static String formatTime(Context context, TimeFormatUtil.TimeFormatStyle timeFormatStyle, long time) {
        if (instance == null) {
            instance = FbInjector.get(context).getInstance(TimeFormatUtil.class);
        }
        return instance.format(timeFormatStyle, time);
    }

    /**
     * A new formatter on the application context and the system clock, in the default time zone.
     */
    public static DefaultTimeFormatUtil getInstance(InjectorLike injector) {
        InjectorLike app = injector.getApplicationInjector();
        return new DefaultTimeFormatUtil(
            app.getInstance(Context.class), SystemClockMethodAutoProvider.getInstance(app));
    }
}
