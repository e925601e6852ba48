package com.facebook.timeline.publish;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.errorreporting.ErrorReport;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.content.event.FbEventBus;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.testing.FingerTap;
import com.facebook.timeline.cache.db.TimelineDbCache;
import com.facebook.timeline.cache.ram.TimelineRamCache;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;
import com.facebook.timeline.event.TimelineHeaderEventBus;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * A timeline's publisher bar, opened from a profile link with the stand-in holding the profile:
 * shown where the header lets the viewer post, its status item opens the composer on the profile,
 * the post goes to the profile's feed and the timeline, hearing the post's result, asks for its
 * posts again; a refused post is reported and reloads it too.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelinePublisherBarTest {
  private static final String FIRST_UNITS = "\"query_name\":\"TimelineFirstUnitsQuery\"";
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * The local broadcast manager is one for the process: it keeps the receivers of the timelines
   * that earlier tests left open, and a post's result still queued when its test ended reaches
   * them in the next one (an old timeline reloads through its own app, whose error reporter then
   * stands in for this app's). Each test's app starts with a new one, as a new process would.
   */
  @BeforeClass
  public static void forgetBroadcastManager() throws Exception {
    Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  @After
  public void forgetBroadcastManagerForTheNextTest() throws Exception {
    forgetBroadcastManager();
  }

  /**
   * The timeline caches are process singletons; each test's app starts with empty ones. The header
   * event bus is one for the process too: the subscribers of timelines that earlier tests left
   * open are taken off it, as their fragments' onPause would.
   */
  @Before
  public void forgetCaches() throws Exception {
    TimelineHeaderEventBus bus = TimelineHeaderEventBus.getInstance(null);
    if (bus != null) {
      Field subscribers = FbEventBus.class.getDeclaredField("subscribersByEventClass");
      subscribers.setAccessible(true);
      ((Map<?, ?>) subscribers.get(bus)).clear();
    }
    for (Class<?> singleton : new Class<?>[] {
        TimelineRamCacheServiceHandler.class, TimelineRamCache.class, TimelineDbCache.class}) {
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    standIn.send("DELETE", "/_requests", null);
  }

  private static void putProfile(String id, String name, boolean canViewerPost) throws Exception {
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"" + id + "\",\"name\":\"" + name
            + "\",\"can_viewer_post\":" + canViewerPost + ",\"profile_picture\":{\"uri\":\""
            + standIn.getUrl() + "/" + id + "/picture\"}}}");
    standIn.send("PUT", "/graphql/TimelineFirstUnitsQuery",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"" + id + "\",\"timeline_sections\":"
            + "{\"nodes\":[{\"id\":\"recent\",\"label\":\"Recent\"}]},\"first_section\":{\"nodes\":"
            + "[{\"__type__\":{\"name\":\"TimelineSection\"},\"id\":\"recent\",\"label\":\"Recent\","
            + "\"timeline_units\":{\"edges\":[{\"node\":{\"__type__\":{\"name\":\"Story\"},"
            + "\"id\":\"s" + id + "\",\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"" + id
            + "\",\"name\":\"" + name + "\"}],\"message\":{\"text\":\"Back from the lake\"}}}]}}]}}}");
  }

  /** Opens the profile's link through the app's link mapper; the viewer is the default user 42. */
  private static ActivityController<FbChromeActivity> openProfile(String id) {
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://profile/" + id);
    return Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
  }

  /** Lets the loads run and draws the screen until it shows the text, for at most 10 s. */
  private static String waitForText(FbChromeActivity activity, String text) throws Exception {
    View screen = activity.getWindow().getDecorView();
    Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
    String shown = "";
    for (int i = 0; i < 500 && !shown.contains(text); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      FingerTap.layOut(screen).draw(canvas);
      shown = texts(screen);
    }
    return shown;
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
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

  private static View findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static EditText findEditText(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof EditText) {
      return (EditText) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        EditText found = findEditText(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * A finger on the bar's item opens the composer over the timeline; the text is typed and Post
   * tapped, and the timeline, back in front, gets the composer's result, as its host gets it.
   */
  private static void postFromBar(
      ActivityController<FbChromeActivity> timeline, String item, String text) throws Exception {
    FbChromeActivity activity = timeline.get();
    FingerTap.tap(findText(activity.getWindow().getDecorView(), item));
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertNotNull(started);
    timeline.pause();
    ComposerActivity composer =
        Robolectric.buildActivity(ComposerActivity.class, started.intent).setup().get();
    ShadowLooper.idleMainLooper();
    findEditText(composer.findViewById(R.id.composer_status_view)).setText(text);
    // The timeline is back in front as the composer closes, before the post's answer comes.
    timeline.resume();
    findText(composer.findViewById(R.id.composer_titlebar), "Post").performClick();
    assertTrue(composer.isFinishing());
    shadowOf(activity).receiveResult(started.intent, shadowOf(composer).getResultCode(),
        shadowOf(composer).getResultIntent());
  }

  /** Runs the main looper until the stand-in has heard the request, for at most 10 s. */
  private static String waitForRequests(String what, int times) throws Exception {
    String requests = "";
    for (int i = 0; i < 500 && requests.split(what, -1).length - 1 < times; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      requests = standIn.send("GET", "/_requests", null);
    }
    return requests;
  }

  @Test
  public void statusFromTheOwnTimelinesBarIsPostedToTheViewersFeedAndTheTimelineReloads()
      throws Exception {
    putProfile("42", "Jamie Doe", true);
    ActivityController<FbChromeActivity> timeline = openProfile("42");
    String shown = waitForText(timeline.get(), "|Back from the lake|");
    assertTrue(shown, shown.contains("|Update status||Photo|"));

    postFromBar(timeline, "Update status", "Packing for the lake");

    String requests = waitForRequests(FIRST_UNITS, 2);
    assertTrue(requests, requests.contains("\"method\":\"POST\",\"path\":\"me/feed\","
        + "\"params\":{\"format\":\"json\",\"message\":\"Packing for the lake\""));
    assertTrue(requests, requests.indexOf(FIRST_UNITS, requests.indexOf("me/feed")) > 0);
  }

  @Test
  public void friendsTimelineOffersWritePostAndItsPostGoesToTheFriendsFeed() throws Exception {
    putProfile("4321", "Ada Lane", true);
    ActivityController<FbChromeActivity> timeline = openProfile("4321");
    String shown = waitForText(timeline.get(), "|Back from the lake|");
    assertTrue(shown, shown.contains("|Write post||Share Photo|"));

    postFromBar(timeline, "Write post", "Happy birthday, Ada");

    String requests = waitForRequests("4321/feed", 1);
    assertTrue(requests, requests.contains("\"method\":\"POST\",\"path\":\"4321/feed\","
        + "\"params\":{\"format\":\"json\",\"message\":\"Happy birthday, Ada\""));
  }

  @Test
  public void refusedPostIsReportedAndTheTimelineReloads() throws Exception {
    putProfile("777", "Bo Reed", true);
    standIn.send("POST", "/777/feed?error_code=368&error_msg=Blocked", null);
    ActivityController<FbChromeActivity> timeline = openProfile("777");
    waitForText(timeline.get(), "|Write post|");

    postFromBar(timeline, "Write post", "See you at the lake");

    String requests = waitForRequests(FIRST_UNITS, 2);
    assertTrue(requests, requests.indexOf(FIRST_UNITS, requests.indexOf("See you at")) > 0);
    boolean reported = false;
    for (ErrorReport report : FbErrorReporterImpl.getInstance(
        FbInjector.get(RuntimeEnvironment.getApplication())).getRecentReports()) {
      reported |= report.getCategory().equals("timeline_optimistic_post_failed")
          && report.getMessage().equals("Failed to post to profile 777");
    }
    assertTrue(reported);
  }

  @Test
  public void timelineThatDoesNotLetTheViewerPostShowsNoBar() throws Exception {
    // A profile of its own: the friend's timeline that the test before it cached lets the viewer
    // post, and a cached header may be drawn before the fetched one.
    putProfile("4322", "Ada Lane", false);
    String shown = waitForText(openProfile("4322").get(), "|Back from the lake|");

    assertTrue(shown, shown.contains("|Ada Lane|"));
    assertFalse(shown, shown.contains("|Write post|"));
  }
}
