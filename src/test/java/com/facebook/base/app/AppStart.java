package com.facebook.base.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as the README's start command runs it: the application that Robolectric created
 * from the manifest, then an activity (by default the launcher on the notifications screen),
 * and what its screen shows: the view tree with ids and texts.
 */
final class AppStart {

  private AppStart() {
  }

  /**
   * @param activityClassName the activity to open, or null for the launcher on the
   *     notifications screen
   * @param extras the intent's extras as {@code key=value,key=value} (whole numbers become ints,
   *     true and false booleans), or null
   */
  static String run(String activityClassName, String extras) {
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
    out.append("activity: ").append(activityClass.getName()).append('\n');
    try {
      Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
      out.append("screen:\n");
      dump(activity.getWindow().getDecorView(), 1, out);
    } catch (RuntimeException | LinkageError e) {
      out.append("screen: not shown: ").append(FbApplication.describe(e)).append('\n');
    }
    return out.toString();
  }

  private static void putExtras(Intent intent, String extras) {
    if (extras == null || extras.isEmpty()) {
      return;
    }
    for (String pair : extras.split(",")) {
      int eq = pair.indexOf('=');
      String key = pair.substring(0, eq).trim();
      String value = pair.substring(eq + 1).trim();
      if (value.matches("-?\\d+")) {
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
    if (view.getVisibility() != View.VISIBLE) {
      out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append(" \"").append(((TextView) view).getText()).append('"');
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
