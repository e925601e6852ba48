package com.facebook.base.app;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.inject.FbInjector;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start, as the README's start command runs it: the application that Robolectric created
 * from the manifest, then an activity (by default the launcher on the notifications screen),
 * and what its screen shows once its loads have settled, laid out at 480x800: the view tree with
 * ids and texts, and the links in a text.
 */
final class AppStart {

  private static final int WIDTH = 480;
  private static final int HEIGHT = 800;
  private static final long SETTLE_MILLIS = 8000;
  private static final long STABLE_MILLIS = 1500;
  private static final long STABLE_START_MILLIS = 1000;
  private static final long START_DEADLINE_MILLIS = 30000;
  private static final long STEP_MILLIS = 100;

  private AppStart() {
  }

  /**
   * @param activityClassName the activity to open, or null for the launcher on the
   *     notifications screen
   * @param extras the intent's extras as {@code key=value,key=value} (whole numbers become ints,
   *     with L longs, true and false booleans), or null
   */
  static String run(String activityClassName, String extras) {
    return run(activityClassName, extras, null);
  }

  /**
   * @param link a link that the app's own link mapper ({@link DefaultUriIntentMapper}) turns into
   *     the intent to open, after the app's start has settled (as a tap on the link does), or null
   */
  static String run(String activityClassName, String extras, String link) {
    StringBuilder out = new StringBuilder();
    FbApplication application = (FbApplication) RuntimeEnvironment.getApplication();
    RuntimeException failure = application.getStartFailure();
    out.append("application: ").append(application.getClass().getName()).append('\n');
    out.append("start: ")
        .append(failure == null ? "injector built, init started" : "stopped: "
            + FbApplication.describe(failure))
        .append('\n');

    Intent intent = new Intent();
    Class<? extends Activity> activityClass;
    try {
      if (activityClassName == null || activityClassName.isEmpty()) {
        activityClass = FbChromeActivity.class;
        intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.notificationsFragmentType);
      } else {
        activityClass = Class.forName(activityClassName).asSubclass(Activity.class);
      }
    } catch (ClassNotFoundException e) {
      return out.append("activity: not in the build: ").append(activityClassName).append('\n')
          .toString();
    }
    putExtras(intent, extras);
    intent.setClass(application, activityClass);
    try {
      settleStart(application.getInitThread());
      if (link != null && !link.isEmpty()) {
        out.append("link: ").append(link).append('\n');
        intent = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
            .getIntentForUri(application, link);
        if (intent == null || intent.getComponent() == null) {
          return out.append("link: the app maps it to no screen\n").toString();
        }
        activityClass = Class.forName(intent.getComponent().getClassName())
            .asSubclass(Activity.class);
      }
      out.append("activity: ").append(activityClass.getName()).append('\n');
      Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
      Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
      if (activity.isFinishing() && next != null && next.getComponent() != null) {
        // A screen that hands over to another and closes gives way to it, as on a phone.
        activityClass = Class.forName(next.getComponent().getClassName())
            .asSubclass(Activity.class);
        out.append("activity: ").append(activityClass.getName()).append('\n');
        activity = Robolectric.buildActivity(activityClass, next).setup().get();
      }
      View screen = activity.getWindow().getDecorView();
      settle(screen);
      out.append("screen:\n");
      dump(screen, 1, out);
    } catch (RuntimeException | LinkageError | ClassNotFoundException e) {
      out.append("screen: not shown: ").append(FbApplication.describe(e)).append('\n');
    }
    return out.toString();
  }

  /**
   * Lets the app's start settle before a screen opens, as a signed-in user comes to a screen
   * after the app's init has run: steps the clock and runs the main looper, delivering the alarms
   * that come due, until the app's init has finished ({@link FbApplication#getInitThread}) and
   * then no alarm has gone off and no operation queue of the app (its BlueService threads) has
   * been at work for {@link #STABLE_START_MILLIS}, for at most {@link #START_DEADLINE_MILLIS}.
   */
  private static void settleStart(Thread init) {
    long deadline = System.currentTimeMillis() + START_DEADLINE_MILLIS;
    long idleSince = System.currentTimeMillis();
    while (System.currentTimeMillis() < deadline) {
      // Seen before the alarms go off, so those that the init's last phase set go off first.
      boolean busy = init != null && init.isAlive();
      ShadowLooper.idleMainLooper(STEP_MILLIS, TimeUnit.MILLISECONDS);
      busy |= deliverDueAlarms();
      ShadowLooper.idleMainLooper();
      for (Thread thread : Thread.getAllStackTraces().keySet()) {
        if (thread.getName().startsWith("BlueService-")
            && thread.getState() != Thread.State.WAITING) {
          busy = true;
        }
      }
      if (busy) {
        idleSince = System.currentTimeMillis();
      } else if (System.currentTimeMillis() - idleSince >= STABLE_START_MILLIS) {
        return;
      }
      try {
        Thread.sleep(STEP_MILLIS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  /**
   * Lets the app's work settle, as a user waits for a screen: runs what is posted to the main
   * looper, delivers the alarms that come due and lays the window out at a phone's size, again
   * and again while the screen's loads still change what it shows, for at most
   * {@link #SETTLE_MILLIS}.
   */
  private static void settle(View screen) {
    long deadline = System.currentTimeMillis() + SETTLE_MILLIS;
    long stableSince = System.currentTimeMillis();
    String shown = null;
    while (System.currentTimeMillis() < deadline
        && System.currentTimeMillis() - stableSince < STABLE_MILLIS) {
      deliverDueAlarms();
      ShadowLooper.idleMainLooper();
      screen.measure(
          View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
      screen.layout(0, 0, WIDTH, HEIGHT);
      ShadowLooper.idleMainLooper();
      StringBuilder now = new StringBuilder();
      dump(screen, 0, now);
      if (!now.toString().equals(shown)) {
        shown = now.toString();
        stableSince = System.currentTimeMillis();
      }
      try {
        Thread.sleep(STEP_MILLIS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
      ShadowLooper.idleMainLooper(STEP_MILLIS, TimeUnit.MILLISECONDS);
    }
  }

  /**
   * Sets off the app's alarms whose time has come, as the system does on a phone (Robolectric's
   * alarm manager only records them): each goes off once, at or after its time on its clock
   * (elapsed time since boot, or the wall clock for the RTC types); a repeating one is set again.
   * @return whether one went off
   */
  private static boolean deliverDueAlarms() {
    boolean fired = false;
    ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      boolean elapsed = alarm.getType() == AlarmManager.ELAPSED_REALTIME
          || alarm.getType() == AlarmManager.ELAPSED_REALTIME_WAKEUP;
      long now = elapsed ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
      // One that an earlier alarm's work has cancelled or set again is no longer due.
      if (alarm.getTriggerAtMs() <= now && alarms.getScheduledAlarms().contains(alarm)) {
        alarms.fireAlarm(alarm);
        fired = true;
      }
    }
    return fired;
  }

  private static void putExtras(Intent intent, String extras) {
    if (extras == null || extras.isEmpty()) {
      return;
    }
    for (String pair : extras.split(",")) {
      int eq = pair.indexOf('=');
      String key = pair.substring(0, eq).trim();
      String value = pair.substring(eq + 1).trim();
      if (value.matches("-?\\d+L")) {
        intent.putExtra(key, Long.parseLong(value.substring(0, value.length() - 1)));
      } else if (value.matches("-?\\d+")) {
        intent.putExtra(key, Integer.parseInt(value));
      } else if (value.equals("true") || value.equals("false")) {
        intent.putExtra(key, Boolean.parseBoolean(value));
      } else {
        intent.putExtra(key, value);
      }
    }
  }

  private static void dump(View view, int depth, StringBuilder out) {
    for (int i = 0; i < depth; i++) {
      out.append("  ");
    }
    out.append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException e) {
        out.append(" #").append(view.getId());
      }
    }
    if (Boolean.getBoolean("start.bounds")) {
      int[] at = new int[2];
      view.getLocationInWindow(at);
      out.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
          .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
    }
    if (view.getVisibility() != View.VISIBLE) {
      out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      CharSequence text = ((TextView) view).getText();
      out.append(" \"").append(text).append('"');
      if (text instanceof Spanned) {
        Spanned spanned = (Spanned) text;
        for (ClickableSpan link : spanned.getSpans(0, text.length(), ClickableSpan.class)) {
          out.append(" [link \"").append(text.subSequence(
              spanned.getSpanStart(link), spanned.getSpanEnd(link))).append("\"]");
        }
      }
    }
    out.append('\n');
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        dump(group.getChildAt(i), depth + 1, out);
      }
    }
  }
}
