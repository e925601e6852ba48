package com.facebook.messaging.util.date;

import android.content.Context;
import android.text.format.DateFormat;

import com.facebook.R;
import com.facebook.common.i18n.BasicDateTimeFormat;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.annotation.concurrent.NotThreadSafe;
import javax.inject.Inject;

/**
 * Utilities for formatting date/time strings.
 */
@ContextScoped
@NotThreadSafe
public class MessagingDateUtil {
    private final Context context;
    private final BasicDateTimeFormat dateTimeFormat;
    private final Clock clock;

    /**
     * Builds the instance with the system clock provider, so every age-based format below measures
     * against that clock.
     */
    private static MessagingDateUtil createInstance(InjectorLike injector) {
        return new MessagingDateUtil(
                (Context)injector.getInstance(Context.class),
                BasicDateTimeFormat.getInstance(injector),
                SystemClockMethodAutoProvider.getInstance(injector)
        );
    }

    @Inject
    public MessagingDateUtil(
            Context context,
            BasicDateTimeFormat dateTimeFormat,
            Clock clock) {
        this.context = context;
        this.dateTimeFormat = dateTimeFormat;
        this.clock = clock;
    }

    /**
     * Created once, then used both as the lock for instance lookup and as the key under which the
     * instance is stored in each context's property bag.
     */
    private static volatile Object scopeLock;
    /**
     * Single shared instance, used only when the context has no property bag.
     */
    private static MessagingDateUtil unscopedInstance;

    public static MessagingDateUtil getInstance(InjectorLike injector) {
        // Double-checked creation of the lock. Volatile makes it visible to threads that skip the
        // synchronized block.
        if (scopeLock == null) {
            synchronized (MessagingDateUtil.class) {
                if (scopeLock == null) {
                    scopeLock = new Object();
                }
            }
        }

        MessagingDateUtil instance;
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope state is restored in the finally block, even when provisioning
        // throws.
        byte oldScopeState = scopeSet.enterScope((byte) 8);

        try {
            Context context = injector.getInjector().getScopeAwareInjector().getContext();
            if (context == null) {
                throw new ProvisioningException(
                        "Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag contextScopeBag = contextScope.getPropertyBag(context);
            // Lookup and creation happen under one lock, so a context never ends up with two
            // instances.
            synchronized (scopeLock) {
                if (contextScopeBag != null) {
                    instance = (MessagingDateUtil)contextScopeBag.getProperty(scopeLock);
                } else {
                    instance = unscopedInstance;
                }
                if (instance == null) {
                    instance = createInstance(injector);
                    if (contextScopeBag != null) {
                        contextScopeBag.setProperty(scopeLock, instance);
                    } else {
                        unscopedInstance = instance;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(oldScopeState);
        }
        return instance;
    }

    /**
     * Formats a timestamp relative to now.
     *
     * Times in the past 24 hours show only the time. Older times use a date format chosen by
     * whether they are less than 4 days old, less than 180 days old, or older than that.
     */
    public String formatRelativeTime(long timestampMillis) {
        long now = clock.now();
        // Hours are truncated toward zero, so 90 minutes gives 1. Timestamps in the future give a
        // negative value and show only the time.
        int theHoursDifference = (int) (((now - timestampMillis) / 1000 / 60) / 60);

        String relativeDate;
        Date date = null;

        // Is it < 24 hrs?
        if (theHoursDifference < 24) {
            relativeDate = DateFormat.getTimeFormat(context).format(timestampMillis);
        } else {
            date = new Date(timestampMillis);
            // For example, 100 hours ago gives 4 days and uses the recent format, while 95 hours
            // gives 3 and uses the days-ago format.
            int theDaysDifference = theHoursDifference/24;
            // Is it < 4 days
            if (theDaysDifference < 4) {
                relativeDate = dateTimeFormat.getDaysAgoFormat().format(date);
            } else {
                // Is it < 180 days?
                if (theDaysDifference < 180) {
                    relativeDate = dateTimeFormat.getRecentFormat().format(date);
                } else {
                    // Older than that
                    relativeDate = dateTimeFormat.getOlderFormat().format(date);
                }
            }
        }
        return relativeDate;
    }

    /**
     * Whether the timestamp falls on today's calendar date.
     */
    public boolean isSameDay(long timestampMillis) {
        // Uses the default time zone and the current system time, not the injected clock.
        Calendar cal1 = GregorianCalendar.getInstance();
        cal1.setTimeInMillis(timestampMillis);

        Calendar cal2 = GregorianCalendar.getInstance();

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
            cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Format a date and time as determined by the system.
     *
     * Timestamps from today show only the time. Others combine a date, whose format is chosen by
     * whether it is less than 4 days old, less than 180 days old, or older, with the time.
     */
    public String formatLocalizedDateTime(long timestampMillis) {
        Date date = new Date(timestampMillis);

        String dateTimeString;
        if (isSameDay(timestampMillis)) {
            dateTimeString = DateFormat.getTimeFormat(context).format(date);
        } else {
            long now = clock.now();
            // A timestamp from yesterday that is under 24 hours old gives 0 days, so it gets the
            // days-ago format plus the time.
            int hours = (int) (((now - timestampMillis) / 1000 / 60) / 60);
            int theDaysDifference = hours/24;

            // Is it < 4 days?
            if (theDaysDifference < 4) {
                dateTimeString = context.getString(
                        R.string.date_time_order,
                        dateTimeFormat.getDaysAgoFormat().format(date),
                        DateFormat.getTimeFormat(context).format(date));
            } else {
                // Is it < 180 days?
                if (theDaysDifference < 180) {
                    dateTimeString = context.getString(
                            R.string.date_time_order,
                            dateTimeFormat.getRecentFormat().format(date),
                            DateFormat.getTimeFormat(context).format(date));
                } else {
                    // Older than that
                    dateTimeString = context.getString(
                            R.string.date_time_order,
                            dateTimeFormat.getOlderFormat().format(date),
                            DateFormat.getTimeFormat(context).format(date));
                }
            }
        }

        return dateTimeString;
    }

    /**
     * Formats the timestampMillis as date and time.
     *
     * @param timestampMillis The time for which the string is required
     * @return String in the format "date, time", or only the time when it is less than a day old
     */
    public String formatDateAndTime(long timestampMillis) {
        String[] dateAndTime = splitDateAndTime(timestampMillis);
        String date = dateAndTime[0];
        String hourAndMinute = dateAndTime[1];
        StringBuilder sb = new StringBuilder(100);
        // The date is empty for timestamps under a day old, so the separator is left out and only
        // the time remains.
        if (!date.isEmpty()) {
          sb.append(date).append(", ");
        }
        sb.append(hourAndMinute);
        return sb.toString();
    }

    /**
     * Format the Date and Time separately
     *
     * @param timestampMillis The time for which the string is required
     * @return String array of 2 elements with date at [0] and time at [1].
     *         The date is empty when the time is less than a day old.
     */
    private String[] splitDateAndTime (long timestampMillis) {
        String[] dateAndTime = new String[2];
        long currentTimeMillis = clock.now();
        // 1000*60*60*24 is 86,400,000 and fits in an int. Division truncates, so 36 hours ago
        // gives 1 and uses the recent date format. Future timestamps give 0 or less and show no
        // date.
        long dayDiff = (currentTimeMillis - timestampMillis)/(1000*60*60*24);
        Date date = new Date(timestampMillis);
        // Is it less than a day ago?
        if (dayDiff < 1) {
            dateAndTime[0] = "";
        } else {
          // Is it < 180 days?
            if (dayDiff < 180) {
                dateAndTime[0] = dateTimeFormat.getRecentDateFormat().format(date);
            } else {
                // Older than that
                dateAndTime[0] = dateTimeFormat.getOlderDateFormat().format(date);
            }
        }
        // The time part is always filled in, even when the date part is empty.
        dateAndTime[1] = DateFormat.getTimeFormat(context).format(date);

        return dateAndTime;
    }

    /**
     * Format only the date, with one format for less than 180 days and another for older dates.
     *
     * @param timestampMillis The time for which the string is required
     * @return String with the formatted date
     */
    public String formatDate(long timestampMillis) {
        // Pick the format by the age of the timestamp
        long currentTimestampMillis = clock.now();
        // Whole days, truncated. Future timestamps give 0 or less and use the recent short format.
        long dayDiff = (currentTimestampMillis - timestampMillis)/(1000*60*60*24);
        Date date = new Date(timestampMillis);
        if (dayDiff < 180) {
            return dateTimeFormat.getRecentShortDateFormat().format(date);
        } else {
            return dateTimeFormat.getOlderShortDateFormat().format(date);
        }
    }
}
