/*
 * Opens FbChromeActivity on the notifications fragment while the server URL property points at a
 * StandInServerProcess; each test sets the /42/notifications answer first. Both tests poll in
 * rounds: sleep, drain the main looper, lay out the list, and collect every TextView text through
 * texts until the last story's row appears. The second test then sends a touch sequence through
 * the window and reads the container's texts for the pull-to-refresh labels.
 */
package com.facebook.notifications.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.testing.FingerTap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The notifications screen from the app's start, signed in as 42: it fetches the viewer's
 * notifications and draws a row for each, a title with entity ranges too; a pull that the finger
 * takes back above where it started refreshes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before any activity is built, so the app's HTTP config reads the server URL when it
    // starts.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared so test classes that run later don't send requests to a stopped server.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void theScreenDrawsARowForEachFetchedNotification() throws Exception {
    // The first story's title has a range at offset 0 with length 9 naming a User entity, and the
    // second has no ranges; rows for both must be drawn.
    standIn.send("PUT", "/42/notifications", "{\"data\":["
        + "{\"cursor\":\"c2\",\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"s2\","
        + "\"title\":{\"text\":\"Ben Ortiz commented on your photo.\",\"ranges\":[{\"offset\":0,"
        + "\"length\":9,\"entity\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4\"}}]}}},"
        + "{\"cursor\":\"c1\",\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"s1\","
        + "\"title\":{\"text\":\"Ann Lee liked your post.\"}}}]}");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.notificationsFragmentType);
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ListView list = (ListView) activity.findViewById(android.R.id.list);

    String shown = "";
    // Up to 250 rounds of 20 ms, about 5 seconds, ending once the second story's text appears.
    for (int i = 0; i < 250 && !shown.contains("|Ann Lee liked your post.|"); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      // Measured and laid out at 480x800 each round, so the ListView has child rows for its
      // adapter's items that texts can read.
      list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 480, 800);
      shown = texts(list);
    }

    assertTrue(shown, shown.contains("|Ben Ortiz commented on your photo.|"));
    assertTrue(shown, shown.contains("|Ann Lee liked your post.|"));
  }

  @Test
  public void aPullTakenBackAboveWhereItStartedDoesNotRefresh() throws Exception {
    standIn.send("PUT", "/42/notifications", "{\"data\":[{\"cursor\":\"c1\",\"node\":{"
        + "\"__type__\":{\"name\":\"Story\"},\"id\":\"s1\","
        + "\"title\":{\"text\":\"Ann Lee liked your post.\"}}}]}");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.notificationsFragmentType);
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ListView list = (ListView) activity.findViewById(android.R.id.list);
    View container = activity.findViewById(R.id.notificationlist_container);
    for (int i = 0; i < 250 && !texts(list).contains("|Ann Lee liked your post.|"); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      FingerTap.layOut(list);
    }

    View window = FingerTap.layOut(list);
    int[] at = new int[2];
    list.getLocationInWindow(at);
    // x is the list's horizontal centre and y is 300 px below its top, both in window coordinates.
    float x = at[0] + list.getWidth() / 2f;
    float y = at[1] + 300;
    long down = SystemClock.uptimeMillis();
    // Down at y, then moves to y + 50 and y + 300: a pull of 300 px, after which the container
    // must show the release label.
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(
        MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y + 50, 0));
    window.dispatchTouchEvent(
        MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y + 300, 0));
    String release = "|" + activity.getString(R.string.refreshable_view_release) + "|";
    assertTrue(texts(container), texts(container).contains(release));

    // The finger comes back to y - 200, above where it went down, and lifts there.
    window.dispatchTouchEvent(
        MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y - 200, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y - 200, 0));
    String shown = texts(container);
    // Neither the release label nor the loading label may remain, which shows no refresh started.
    assertFalse(shown, shown.contains(release));
    assertFalse(shown,
        shown.contains("|" + activity.getString(R.string.refreshable_view_loading) + "|"));
  }

  /**
   * Returns a TextView's text framed as "|text|", a ViewGroup's children's results joined in
   * depth-first order, and "" for any other view. For example, a group holding TextViews "A" and
   * "B" gives "|A||B|", so contains("|B|") matches only a whole text.
   */
  private static String texts(View view) {
    if (view instanceof TextView) {
      return "|" + ((TextView) view).getText() + "|";
    }
    StringBuilder out = new StringBuilder();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }
}
