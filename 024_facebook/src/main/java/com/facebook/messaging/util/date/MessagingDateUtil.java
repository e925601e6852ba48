/*
 * Turns millisecond timestamps into display strings for messages, picking a coarser or finer
 * format by how old the time is against the injected clock. formatTimestamp and formatDate return
 * a single piece. formatDateTime, formatDateAndTime and formatTimeWithTodayKeyword join a date
 * piece to the context's locale time format, and formatTimeWithTodayKeyword hands any other day to
 * formatDateTime. Instances come from getInstance, which keeps one per context scope. The
 * formatting methods use only the three injected fields and keep no state of their own.
 */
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
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.annotation.concurrent.NotThreadSafe;
import javax.inject.Inject;

@ContextScoped
@NotThreadSafe
public class MessagingDateUtil {
  /**
   * Read and written only while holding the injectionCache lock, so two threads can't each create
   * and store an instance.
   */
  private static MessagingDateUtil sharedInstance;
  /**
   * Created once, lazily. It is both the lock for the per-context lookup and the key that stores
   * the instance in a context's property bag.
   */
  private static volatile Object injectionCache;
  private final Context context;
  private final BasicDateTimeFormat dateTimeFormat;
  /**
   * Gives the current time in milliseconds. Every age below is clock.now() minus the timestamp, so
   * a future timestamp yields a negative age.
   */
  private final Clock clock;

  private static MessagingDateUtil createInstance(InjectorLike injector) {
    // The injector passed in is the one getInstance made current inside the entered context scope,
    // so dependencies resolve for that context.
    return new MessagingDateUtil(injector.getInstance(Context.class), BasicDateTimeFormat.getInstance(injector), (Clock) SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public MessagingDateUtil(Context context, BasicDateTimeFormat dateTimeFormat, Clock clock) {
    this.context = context;
    this.dateTimeFormat = dateTimeFormat;
    this.clock = clock;
  }

  public static MessagingDateUtil getInstance(InjectorLike injector) {
    // Double-checked creation, so only one key object ever exists. The volatile field makes that
    // object visible to other threads.
    if (injectionCache == null) {
      synchronized (MessagingDateUtil.class) {
        if (injectionCache == null) {
          injectionCache = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte scopeSetBitIndex = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // A context-scoped lookup needs a context. Without one, provisioning fails instead of
      // building an instance with no scope.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      } else {
        MessagingDateUtil messagingDateUtil;
        ContextScope contextScope = injector.getInstance(ContextScope.class);
        PropertyBag propertyBag = ContextScope.getPropertyBag(context);
        // One instance per context; contexts without a property bag share a single instance.
        synchronized (injectionCache) {
          if (propertyBag != null) {
            messagingDateUtil = (MessagingDateUtil) propertyBag.getProperty(injectionCache);
          } else {
            messagingDateUtil = sharedInstance;
          }
          if (messagingDateUtil == null) {
            InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
            // The scope is entered around construction so dependencies resolve for this context.
            // It is left in finally even if construction throws.
            contextScope.enterScope(context, threadStack);
            try {
              messagingDateUtil = createInstance(threadStack.getCurrentInjector());
            } finally {
              ContextScope.exitScope(threadStack);
            }
            if (propertyBag != null) {
              propertyBag.setProperty(injectionCache, messagingDateUtil);
            } else {
              sharedInstance = messagingDateUtil;
            }
          }
        }
        return messagingDateUtil;
      }
    } finally {
      // Releases the scope bit taken at the start on every path, including the
      // ProvisioningException.
      scopeSet.exitScope(scopeSetBitIndex);
    }
  }

  public final String formatTimestamp(long messageTimestamp) {
    // Age in whole hours, truncated: a timestamp 30 h 50 min old gives 30, and a future one gives
    // a negative value that takes the time-only branch.
    int totalHoursDiff = (int) ((this.clock.now() - messageTimestamp) / 1000 / 60 / 60);
    if (totalHoursDiff < 24) {
      return DateFormat.getTimeFormat(this.context).format(Long.valueOf(messageTimestamp));
    }
    Date date = new Date(messageTimestamp);
    // Days come from the truncated hours. 30 hours gives 1, so the recent-day format is used; 100
    // hours gives 4, which moves to the recent-date format.
    int daysDiff = totalHoursDiff / 24;
    if (daysDiff < 4) {
      return this.dateTimeFormat.getRecentDayFormat().format(date);
    }
    if (daysDiff < 180) {
      return this.dateTimeFormat.getRecentDateFormat().format(date);
    }
    return this.dateTimeFormat.getDateWithYearFormat().format(date);
  }

  private static boolean isSameDay(long timeStamp) {
    // Both calendars use the default time zone, so "same day" means the same year, month and day
    // of month on the device's calendar.
    Calendar stampCal = GregorianCalendar.getInstance();
    stampCal.setTimeInMillis(timeStamp);
    Calendar nowCal = GregorianCalendar.getInstance();
    return stampCal.get(1) == nowCal.get(1) && stampCal.get(2) == nowCal.get(2) && stampCal.get(5) == nowCal.get(5);
  }

  public final String formatDateTime(long messageTimestamp) {
    Date date = new Date(messageTimestamp);
    // Here the calendar day decides the time-only case, not a 24-hour window: a message from 23:00
    // yesterday, seen at 08:00, is 9 hours old but not the same day.
    if (isSameDay(messageTimestamp)) {
      return DateFormat.getTimeFormat(this.context).format(date);
    }
    // In that example daysDiff is 0, so the first branch shows the recent-day format plus the
    // time.
    int daysDiff = (int) ((this.clock.now() - messageTimestamp) / 1000 / 60 / 60) / 24;
    if (daysDiff < 4) {
      // R.string.date_time_order places the date part and the time part. The three branches differ
      // only in which date format fills the first argument.
      return this.context.getString(R.string.date_time_order, new Object[]{this.dateTimeFormat.getRecentDayFormat().format(date), DateFormat.getTimeFormat(this.context).format(date)});
    } else if (daysDiff < 180) {
      return this.context.getString(R.string.date_time_order, new Object[]{this.dateTimeFormat.getRecentDateFormat().format(date), DateFormat.getTimeFormat(this.context).format(date)});
    } else {
      return this.context.getString(R.string.date_time_order, new Object[]{this.dateTimeFormat.getDateWithYearFormat().format(date), DateFormat.getTimeFormat(this.context).format(date)});
    }
  }

  public final String formatDateAndTime(long timeMs) {
    String[] parts = getDateAndTimeParts(timeMs);
    StringBuilder stringBuilder = new StringBuilder(100);
    // The date part is empty when the time is under a day old. Then no separator is added and only
    // the time is returned.
    if (!parts[0].isEmpty()) {
      stringBuilder.append(parts[0]);
      stringBuilder.append(", ");
    }
    return stringBuilder.append(parts[1]).toString();
  }

  private String[] getDateAndTimeParts(long timeMs) {
    String[] dateAndTimeStrings = new String[2];
    // Whole days between timeMs and now (86400000 ms per day). 36 hours ago gives 1, so the prefix
    // without a year is used; 180 or more days adds the year.
    long daysSinceEpoch = (this.clock.now() - timeMs) / 86400000;
    Date date = new Date(timeMs);
    if (daysSinceEpoch < 1) {
      dateAndTimeStrings[0] = "";
    } else if (daysSinceEpoch < 180) {
      dateAndTimeStrings[0] = this.dateTimeFormat.getDatePrefixFormat().format(date);
    } else {
      dateAndTimeStrings[0] = this.dateTimeFormat.getDatePrefixWithYearFormat().format(date);
    }
    // The time part is always filled, so formatDateAndTime has something to append even when the
    // date part is empty.
    dateAndTimeStrings[1] = DateFormat.getTimeFormat(this.context).format(date);
    return dateAndTimeStrings;
  }

  public final String formatDate(long timeMs) {
    // Uses the same whole-day age as getDateAndTimeParts: up to 179 days leaves out the year, and
    // older times include it.
    long daysSinceEpoch = (this.clock.now() - timeMs) / 86400000;
    Date date = new Date(timeMs);
    if (daysSinceEpoch < 180) {
      return this.dateTimeFormat.getDateOnlyFormat().format(date);
    }
    return this.dateTimeFormat.getDateOnlyWithYearFormat().format(date);
  }

  /**
   * A time of today reads "Today" and the time; any other day as formatDateTime gives it.
   */
  public final String formatTimeWithTodayKeyword(long timeMs) {
    if (isSameDay(timeMs)) {
      return this.context.getString(R.string.date_time_order, new Object[]{this.context.getString(R.string.time_today), DateFormat.getTimeFormat(this.context).format(new Date(timeMs))});
    }
    return formatDateTime(timeMs);
  }
}
