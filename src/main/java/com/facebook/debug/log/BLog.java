/*
 * Every level method ends in println. println drops the line when its priority is below the
 * volatile minimum level. Otherwise it appends the throwable's stack trace and passes the line to
 * Log.println under the resolved tag. The tag-taking isLoggable overloads check only the level.
 * The token wtf methods ask a WtfToken whether this is its first report, while the String-tagged
 * wtf methods call Log.wtf directly with no level check.
 */
package com.facebook.debug.log;

import android.util.Log;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * The app's log. Each line goes to android.util.Log under the given tag (a class stands for its
 * simple name) when its level is at or above the minimum level. A message is formatted with its
 * arguments only when there are arguments, so a plain message may hold a '%'.
 */
public final class BLog {
  /**
   * All threads share this without a lock, and volatile makes a level set on one thread visible to
   * the next log call on another. With the DEBUG default, VERBOSE lines are dropped until the
   * level is lowered.
   */
  private static volatile int sMinimumLoggingLevel = Log.DEBUG;

  private BLog() {
  }

  public static void setMinimumLoggingLevel(int level) {
    sMinimumLoggingLevel = level;
  }

  public static int getMinimumLoggingLevel() {
    return sMinimumLoggingLevel;
  }

  /**
   * Android's levels rise from VERBOSE (2) to ASSERT (7). With the minimum at DEBUG (3), an INFO
   * (4) line passes and a VERBOSE (2) line does not.
   */
  public static boolean isLoggable(int level) {
    return level >= sMinimumLoggingLevel;
  }

  /**
   * The tag is ignored because no per-tag levels exist, so every tag gets the same answer for a
   * level.
   */
  public static boolean isLoggable(String tag, int level) {
    return isLoggable(level);
  }

  public static boolean isLoggable(Class<?> tag, int level) {
    return isLoggable(level);
  }

  public static void verbose(String tag, String msg) {
    println(Log.VERBOSE, tag, msg, null);
  }

  /**
   * The message is formatted before println checks the level, so a dropped line still pays for
   * formatting; callers can guard costly arguments with isLoggable.
   */
  public static void verbose(String tag, String format, Object... args) {
    println(Log.VERBOSE, tag, formatMessage(format, args), null);
  }

  /**
   * A call whose third argument is a Throwable binds here rather than to the varargs format
   * overload, because Java tries non-varargs candidates first. The same holds at every level.
   */
  public static void verbose(String tag, String msg, Throwable tr) {
    println(Log.VERBOSE, tag, msg, tr);
  }

  /**
   * The Throwable comes before the format so that it cannot be taken in as one of the varargs
   * arguments.
   */
  public static void verbose(String tag, Throwable tr, String format, Object... args) {
    println(Log.VERBOSE, tag, formatMessage(format, args), tr);
  }

  public static void verbose(Class<?> tag, String msg) {
    println(Log.VERBOSE, tag, msg, null);
  }

  public static void verbose(Class<?> tag, String format, Object... args) {
    println(Log.VERBOSE, tag, formatMessage(format, args), null);
  }

  public static void verbose(Class<?> tag, String msg, Throwable tr) {
    println(Log.VERBOSE, tag, msg, tr);
  }

  public static void verbose(Class<?> tag, Throwable tr, String format, Object... args) {
    println(Log.VERBOSE, tag, formatMessage(format, args), tr);
  }

  public static void debug(String tag, String msg) {
    println(Log.DEBUG, tag, msg, null);
  }

  public static void debug(String tag, String format, Object... args) {
    println(Log.DEBUG, tag, formatMessage(format, args), null);
  }

  public static void debug(String tag, String msg, Throwable tr) {
    println(Log.DEBUG, tag, msg, tr);
  }

  public static void debug(String tag, Throwable tr, String format, Object... args) {
    println(Log.DEBUG, tag, formatMessage(format, args), tr);
  }

  public static void debug(Class<?> tag, String msg) {
    println(Log.DEBUG, tag, msg, null);
  }

  public static void debug(Class<?> tag, String format, Object... args) {
    println(Log.DEBUG, tag, formatMessage(format, args), null);
  }

  public static void debug(Class<?> tag, String msg, Throwable tr) {
    println(Log.DEBUG, tag, msg, tr);
  }

  public static void debug(Class<?> tag, Throwable tr, String format, Object... args) {
    println(Log.DEBUG, tag, formatMessage(format, args), tr);
  }

  public static void info(String tag, String msg) {
    println(Log.INFO, tag, msg, null);
  }

  public static void info(String tag, String format, Object... args) {
    println(Log.INFO, tag, formatMessage(format, args), null);
  }

  public static void info(String tag, String msg, Throwable tr) {
    println(Log.INFO, tag, msg, tr);
  }

  public static void info(String tag, Throwable tr, String format, Object... args) {
    println(Log.INFO, tag, formatMessage(format, args), tr);
  }

  public static void info(Class<?> tag, String msg) {
    println(Log.INFO, tag, msg, null);
  }

  public static void info(Class<?> tag, String format, Object... args) {
    println(Log.INFO, tag, formatMessage(format, args), null);
  }

  public static void info(Class<?> tag, String msg, Throwable tr) {
    println(Log.INFO, tag, msg, tr);
  }

  public static void info(Class<?> tag, Throwable tr, String format, Object... args) {
    println(Log.INFO, tag, formatMessage(format, args), tr);
  }

  public static void warn(String tag, String msg) {
    println(Log.WARN, tag, msg, null);
  }

  public static void warn(String tag, String format, Object... args) {
    println(Log.WARN, tag, formatMessage(format, args), null);
  }

  public static void warn(String tag, String msg, Throwable tr) {
    println(Log.WARN, tag, msg, tr);
  }

  public static void warn(String tag, Throwable tr, String format, Object... args) {
    println(Log.WARN, tag, formatMessage(format, args), tr);
  }

  public static void warn(Class<?> tag, String msg) {
    println(Log.WARN, tag, msg, null);
  }

  public static void warn(Class<?> tag, String format, Object... args) {
    println(Log.WARN, tag, formatMessage(format, args), null);
  }

  public static void warn(Class<?> tag, String msg, Throwable tr) {
    println(Log.WARN, tag, msg, tr);
  }

  public static void warn(Class<?> tag, Throwable tr, String format, Object... args) {
    println(Log.WARN, tag, formatMessage(format, args), tr);
  }

  public static void error(String tag, String msg) {
    println(Log.ERROR, tag, msg, null);
  }

  public static void error(String tag, String format, Object... args) {
    println(Log.ERROR, tag, formatMessage(format, args), null);
  }

  public static void error(String tag, String msg, Throwable tr) {
    println(Log.ERROR, tag, msg, tr);
  }

  public static void error(String tag, Throwable tr, String format, Object... args) {
    println(Log.ERROR, tag, formatMessage(format, args), tr);
  }

  public static void error(Class<?> tag, String msg) {
    println(Log.ERROR, tag, msg, null);
  }

  public static void error(Class<?> tag, String format, Object... args) {
    println(Log.ERROR, tag, formatMessage(format, args), null);
  }

  public static void error(Class<?> tag, String msg, Throwable tr) {
    println(Log.ERROR, tag, msg, tr);
  }

  public static void error(Class<?> tag, Throwable tr, String format, Object... args) {
    println(Log.ERROR, tag, formatMessage(format, args), tr);
  }

  /**
   * A failure that should never happen. The first report of each token goes out at the WTF level,
   * later ones of the same token as errors.
   */
  public static void wtf(WtfToken token, Class<?> tag, String msg, Throwable tr) {
    // The token must not be null. Its compare-and-set lets only one claim succeed across all
    // threads. That first report bypasses the minimum level, while later ones go through println
    // and can be dropped.
    if (token.claimFirstReport()) {
      Log.wtf(tagOf(tag), msg, tr);
    } else {
      println(Log.ERROR, tag, msg, tr);
    }
  }

  public static void wtf(WtfToken token, Class<?> tag, Throwable tr, String format, Object... args) {
    wtf(token, tag, formatMessage(format, args), tr);
  }

  public static void wtf(WtfToken token, Class<?> tag, String format, Object... args) {
    // The cast selects the message-and-Throwable overload, so the already formatted text is not
    // formatted a second time and a '%' produced by an argument stays literal.
    wtf(token, tag, formatMessage(format, args), (Throwable) null);
  }

  /**
   * These go straight to Log.wtf with no token and no minimum-level check, so every call reports
   * at the WTF level.
   */
  public static void wtf(String tag, String msg, Throwable tr) {
    Log.wtf(tag, msg, tr);
  }

  public static void wtf(String tag, String msg) {
    Log.wtf(tag, msg);
  }

  private static String formatMessage(String format, @Nullable Object[] args) {
    // For example, debug(tag, "%d%%", 5) gives "5%". A null or empty argument array returns the
    // format untouched, so a message like "100%" passes through as written instead of failing
    // inside String.format.
    if (args == null || args.length == 0) {
      return format;
    }
    // Locale.US keeps numbers in one form, such as 1.5 with a dot, whatever the device's locale.
    return String.format(Locale.US, format, args);
  }

  private static String tagOf(Object tag) {
    // This takes Object so that String and Class tags share one path. Anything other than a Class
    // goes through String.valueOf, so a null tag logs as "null".
    if (tag instanceof Class) {
      return ((Class<?>) tag).getSimpleName();
    }
    return String.valueOf(tag);
  }

  private static void println(int priority, Object tag, String msg, @Nullable Throwable tr) {
    // A single check here filters every level's overloads and the repeated token wtf reports.
    if (!isLoggable(priority)) {
      return;
    }
    // The stack trace goes on its own lines after a newline; with no throwable the message goes
    // out unchanged.
    String line = tr == null ? msg : msg + '\n' + Log.getStackTraceString(tr);
    Log.println(priority, tagOf(tag), line);
  }
}
