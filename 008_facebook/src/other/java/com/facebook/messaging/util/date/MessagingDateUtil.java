/*
 * Turns message timestamps into display strings whose detail shrinks with age, measured against
 * the injected Clock. Recent times show time of day; older ones use BasicDateTimeFormat formats
 * chosen at 4-day and 180-day thresholds. getInstance keeps one instance per Android context,
 * stored in the context's property bag under staticLock. When the bag is null it uses a single
 * shared instance instead. The instance is created inside the context scope so its dependencies
 * come from that context's injector.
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

/**
 * Utilities for formatting dates.
 */
@ContextScoped
@NotThreadSafe
public class MessagingDateUtil {
  /**
   * Fallback instance used only when the context has no property bag.
   */
  private static MessagingDateUtil sharedInstance;
  /**
   * Created lazily once; it is both the monitor guarding instance lookup and the key under which
   * each context's property bag stores its instance. It is volatile so the double-checked creation
   * below publishes it to other threads.
   */
  private static volatile Object staticLock;

  private final Context context;
  private final BasicDateTimeFormat dateTimeFormat;
  /**
   * Supplies "now" for every age calculation except isSameDay, which reads the system calendar.
   */
  private final Clock clock;

  private static MessagingDateUtil createInstance(InjectorLike injectorLike) {
    return new MessagingDateUtil((Context) injectorLike.getInstance(Context.class),
        (BasicDateTimeFormat) BasicDateTimeFormat.getInstance(injectorLike),
        (Clock) SystemClockMethodAutoProvider.getInstance(injectorLike));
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

  public static MessagingDateUtil getInstance(InjectorLike injectorLike) {
    // Double-checked creation makes staticLock exist exactly once before it is used as a lock and
    // key.
    if (staticLock == null) {
      synchronized (MessagingDateUtil.class) {
        if (staticLock == null) {
          staticLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters scope 8 of the ScopeSet for the lookup; the previous scope byte is restored in
    // finally even if provisioning throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    MessagingDateUtil util;
    try {
      Context injectorContext = injectorLike.getInjector().getScopeAwareInjector().getContext();
      // A null context means the caller is outside any context scope, so there is nowhere to find
      // or store a per-context instance.
      if (injectorContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(injectorContext);
      synchronized (staticLock) {
        // One instance per context; without a property bag a single shared instance is used.
        if (propertyBag != null) {
          util = (MessagingDateUtil) propertyBag.getProperty(staticLock);
        } else {
          util = sharedInstance;
        }
        // The check and the store both happen under staticLock, so each context, or the shared
        // fallback, gets at most one instance.
        if (util == null) {
          InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
          // Dependencies are resolved from the injector current inside the entered context scope,
          // and exitScope runs in finally.
          contextScope.enterScope(injectorContext, threadStack);
          try {
            util = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(staticLock, util);
          } else {
            sharedInstance = util;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return util;
  }

  public final String formatTimestamp(long time) {
    String timeString;

    // Integer division truncates: 90 minutes ago gives 1, and 30 hours ago gives 30. A future time
    // gives zero or a negative value and lands in the time-of-day branch.
    int hoursAgo = (int) ((clock.now() - time) / 1000 / 60 / 60);
    if (hoursAgo < 24) {
      timeString = DateFormat.getTimeFormat(context).format(time);
    } else {
      Date date = new Date(time);
      // less than 4 days
      if (hoursAgo / 24 < 4) {
        timeString = dateTimeFormat.getRecentDayFormat().format(date);
      }
      // less than 180 days
      else if (hoursAgo / 24 < 180) {
        timeString = dateTimeFormat.getRecentDateFormat().format(date);
      } else {
        timeString = dateTimeFormat.getOldDateFormat().format(date);
      }
    }

    return timeString;
  }

  /**
   * Compares year, month and day in the default time zone against the system time, not against the
   * injected clock.
   */
  private static boolean isSameDay(long time) {
    Calendar input = GregorianCalendar.getInstance();
    input.setTimeInMillis(time);
    Calendar now = GregorianCalendar.getInstance();
    return (input.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
        input.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
        input.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * Same calendar day shows time only. Otherwise a date part is chosen by the 4-day and 180-day
   * thresholds and joined with the time through the date_time_order resource.
   */
  public final String formatDateTime(long time) {
    Date date = new Date(time);
    if (isSameDay(time)) {
      return DateFormat.getTimeFormat(context).format(date);
    }
    // Reached only for other calendar days, so yesterday at 23 hours ago still counts as 0 days
    // and takes the recent-day branch.
    int hoursAgo = (int) ((clock.now() - time) / 1000 / 60 / 60);
    String timeString;
    // less than 4 days
    if (hoursAgo / 24 < 4) {
      timeString = context.getString(R.string.date_time_order,
          dateTimeFormat.getRecentDayFormat().format(date),
          DateFormat.getTimeFormat(context).format(date));
    }
    // less than 180 days
    else if (hoursAgo / 24 < 180) {
      timeString = context.getString(R.string.date_time_order,
          dateTimeFormat.getRecentDateFormat().format(date),
          DateFormat.getTimeFormat(context).format(date));
    } else {
      timeString = context.getString(R.string.date_time_order,
          dateTimeFormat.getOldDateFormat().format(date),
          DateFormat.getTimeFormat(context).format(date));
    }
    return timeString;
  }

  public final String formatDateWithTime(long time) {
    String parts[];

    parts = getDateAndTimeParts(time);
    StringBuilder builder = new StringBuilder(100);
    // An empty date part drops the date and comma, so a time within the last day prints only the
    // time.
    if (!parts[0].isEmpty()) {
      builder.append(parts[0]).append(", ");
    }
    builder.append(parts[1]);
    return builder.toString();
  }

  private String[] getDateAndTimeParts(long time) {
    long dayOffset;
    String[] parts = new String[2];
    // Computed in long whole days, so 23 hours ago gives 0 and an empty date part; future times
    // also give an offset below 1.
    dayOffset = (clock.now() - time) / 1000 / 60 / 60 / 24;
    Date date = new Date(time);
    // less than a day
    if (dayOffset < 1) {
      parts[0] = "";
    }
    // less than 180 days
    else if (dayOffset < 180) {
      parts[0] = dateTimeFormat.getRecentDatePartFormat().format(date);
    } else {
      parts[0] = dateTimeFormat.getOldDatePartFormat().format(date);
    }
    parts[1] = DateFormat.getTimeFormat(context).format(date);
    return parts;
  }

  public final String formatShortDate(long time) {
    // There is one threshold only: under 180 whole days, including negative offsets for future
    // times, uses the recent short format.
    long dayOffset = (clock.now() - time) / 1000 / 60 / 60 / 24;
    String dateString;
    Date date = new Date(time);
    // less than 180 days
    if (dayOffset < 180) {
      dateString = dateTimeFormat.getRecentShortDateFormat().format(date);
    } else {
      dateString = dateTimeFormat.getOldShortDateFormat().format(date);
    }
    return dateString;
  }
}
