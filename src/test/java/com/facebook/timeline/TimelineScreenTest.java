/*
 * Opens the timeline screen through the app's link mapper against a StandInServerProcess and reads
 * what it shows by measuring, laying out and drawing the decor view, then collecting the text of
 * every shown TextView. putProfile programs both the header query and the first-units query, so
 * one call sets the name and the posts. waitForText polls with a ten-second bound, and
 * headerRequests counts header queries in the server's log. The tests cover the first load, a
 * pull-to-refresh that must get past the caches and replace the content, and the error banner
 * shown when the header query has no answer.
 */
package com.facebook.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.timeline.cache.db.TimelineDbCache;
import com.facebook.timeline.cache.ram.TimelineRamCache;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

/**
 * The timeline screen as a profile link opens it from the app: the header and the posts of the
 * profile that the stand-in server holds, a pull on the list that fetches both again past the
 * caches, and the error banner when the header cannot be had.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineScreenTest {
  /**
   * Shared across the class; its log and programmed answers persist between tests unless a test
   * overwrites or deletes them.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared so later test classes do not inherit this server URL.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      // Skipped when the constructor threw and the field stayed null.
      standIn.stop();
    }
  }

  /** The timeline caches are process singletons; each test's app starts with empty ones. */
  @Before
  public void forgetCaches() throws Exception {
    for (Class<?> singleton : new Class<?>[] {
        TimelineRamCacheServiceHandler.class, TimelineRamCache.class, TimelineDbCache.class}) {
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      // The null target works because the field is static; the next use builds an empty cache.
      instance.set(null, null);
    }
  }

  private static void putProfile(String name, String... posts) throws Exception {
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4321\",\"name\":\"" + name + "\"}}");
    StringBuilder edges = new StringBuilder();
    for (int i = 0; i < posts.length; i++) {
      // A comma goes before every edge but the first. Story ids are "p", then the post index, then
      // the name's length, so a 12-character name gives p012 and p112, and a new name of another
      // length gives ids the old posts don't share. Post texts are inserted unescaped, so they
      // must not contain quotes or backslashes.
      edges.append(i == 0 ? "" : ",").append("{\"node\":{\"__type__\":{\"name\":\"Story\"},")
          .append("\"id\":\"p").append(i).append(name.length()).append("\",\"actors\":[{")
          .append("\"__type__\":{\"name\":\"User\"},\"id\":\"4321\",\"name\":\"").append(name)
          .append("\"}],\"message\":{\"text\":\"").append(posts[i]).append("\"}}}");
    }
    // All posts go into one section, "recent", which is also the only entry in the list of
    // sections.
    standIn.send("PUT", "/graphql/TimelineFirstUnitsQuery",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4321\",\"timeline_sections\":"
            + "{\"nodes\":[{\"id\":\"recent\",\"label\":\"Recent\"}]},\"first_section\":{\"nodes\":"
            + "[{\"__type__\":{\"name\":\"TimelineSection\"},\"id\":\"recent\","
            + "\"label\":\"Recent\",\"timeline_units\":{\"edges\":[" + edges + "]}}]}}}");
  }

  /** Opens fb://profile/4321 through the app's link mapper. */
  private static FbChromeActivity openProfile() {
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://profile/4321");
    // setup takes the activity through create, start and resume before it is returned.
    return Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
  }

  /**
   * Lets the loads run and lays the screen out and draws it at the current time, which runs its
   * animations (the refresh spinner's), until it shows the text, for at most 10 s.
   */
  private static String waitForText(FbChromeActivity activity, String text) throws Exception {
    View screen = activity.getWindow().getDecorView();
    Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
    // The drawing time is kept in the View's attach info, so the screen must already be attached;
    // otherwise attachInfo.get returns null and setLong throws.
    Field attachInfo = View.class.getDeclaredField("mAttachInfo");
    attachInfo.setAccessible(true);
    Field drawingTime = attachInfo.getType().getDeclaredField("mDrawingTime");
    drawingTime.setAccessible(true);
    String shown = "";
    // At most 500 rounds of 20 ms sleep, so the wait ends after about ten seconds even when the
    // text never appears.
    for (int i = 0; i < 500 && !shown.contains(text); i++) {
      Thread.sleep(20);
      // Runs the main-looper work that is due within the next 100 ms, so loads posted with short
      // delays are delivered.
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      // The exact 480 by 800 size matches the bitmap, so everything that is drawn lands on the
      // canvas.
      screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
      screen.layout(0, 0, 480, 800);
      // Setting the drawing time to the current uptime lets each draw advance running animations,
      // as the refresh spinner needs.
      drawingTime.setLong(attachInfo.get(screen), SystemClock.uptimeMillis());
      screen.draw(canvas);
      shown = texts(screen);
    }
    return shown;
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    // Only visible TextViews count, each wrapped in bars, so a search for "|x|" matches whole
    // texts only, as in "|Recent||Some post|".
    if (view instanceof TextView && view.isShown()) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }

  private static int headerRequests() throws Exception {
    String requests = standIn.send("GET", "/_requests", null);
    // A limit of -1 keeps trailing empty pieces, so an occurrence at the very end still counts;
    // two occurrences split the log into three pieces, giving 2.
    return requests.split("Query UserTimelineQueryWithContext", -1).length - 1;
  }

  @Test
  public void profileLinkShowsTheNameAndThePostsOfTheProfile() throws Exception {
    putProfile("Grace Hopper", "Found a moth in the relay", "Nanoseconds are short");

    String shown = waitForText(openProfile(), "|Nanoseconds are short|");

    assertTrue(shown, shown.contains("|Grace Hopper|"));
    assertTrue(shown, shown.contains("|Found a moth in the relay|"));
    assertTrue(shown, shown.contains("|Nanoseconds are short|"));
  }

  /** A pull down on the list, as a finger makes it, with the list at its top. */
  private static void pullDown(View layout) {
    // One press at (240, 100), then moves from y 120 to 700 in steps of 20, which is 30 moves,
    // each timed y ms after the press, then a release 720 ms after the press.
    long down = SystemClock.uptimeMillis();
    layout.dispatchTouchEvent(
        MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 240, 100, 0));
    for (int y = 120; y <= 700; y += 20) {
      layout.dispatchTouchEvent(
          MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 240, y, 0));
    }
    layout.dispatchTouchEvent(
        MotionEvent.obtain(down, down + 720, MotionEvent.ACTION_UP, 240, 700, 0));
  }

  @Test
  public void pullingTheListDownShowsTheServersNewCopyPastTheCaches() throws Exception {
    putProfile("Grace Hopper", "Found a moth in the relay");
    FbChromeActivity activity = openProfile();
    waitForText(activity, "|Found a moth in the relay|");
    // Counted after the first load, so the assertion below sees only the fetches the pull causes.
    int requests = headerRequests();
    // The new name has a different length, so the new post also gets a different story id.
    putProfile("Grace Murray Hopper", "Wrote the first compiler");
    // The spinner tells the screen to refresh when its animation ends, as drawn.
    ShadowView.setUseRealViewAnimations(true);
    String shown;
    // The finally block turns real animations off again whatever happens, so other tests keep the
    // default.
    try {
      pullDown(activity.findViewById(R.id.timeline_swipe_refresh));
      shown = waitForText(activity, "|Wrote the first compiler|");
    } finally {
      ShadowView.setUseRealViewAnimations(false);
    }

    // Exactly one more header query: the pull reached the server once and was not answered from a
    // cache.
    assertEquals(requests + 1, headerRequests());
    assertTrue(shown, shown.contains("|Grace Murray Hopper|"));
    assertTrue(shown, shown.contains("|Wrote the first compiler|"));
    // The old post missing shows the list was replaced, not added to.
    assertTrue(shown, !shown.contains("|Found a moth in the relay|"));
  }

  @Test
  public void headerTheServerDoesNotHaveShowsTheErrorBanner() throws Exception {
    putProfile("Grace Hopper", "Found a moth in the relay");
    // Only the header's answer is removed; the posts query still has one, so the banner comes from
    // the header failing.
    standIn.send("DELETE", "/graphql/UserTimelineQueryWithContext", null);

    // Waits on a fragment of the banner, then checks its whole text below.
    String shown = waitForText(openProfile(), "Try again.");

    assertTrue(shown, shown.contains("|Couldn't load this timeline. Try again.|"));
  }
}
