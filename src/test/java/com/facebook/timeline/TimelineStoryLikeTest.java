package com.facebook.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.content.event.FbEventBus;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.testing.FingerTap;
import com.facebook.timeline.cache.db.TimelineDbCache;
import com.facebook.timeline.cache.ram.TimelineRamCache;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Like on the stories of a friend's timeline, opened from a profile link with the stand-in holding
 * the profile: a finger on Like shows Unlike with one like more and sends the like, Unlike sends
 * the unlike, a like the server refuses puts the story back, and each story's like names its own
 * post. On the viewer's own timeline, opened from the news feed, a like, an unlike and a refused
 * like show on the timeline opened again, and so do those made on a story's permalink opened over
 * it, which show on the timeline and the feed once back.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineStoryLikeTest {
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
   * The timeline caches and the feed's event bus are process singletons: each test's app starts
   * with empty caches, and the Like subscribers of screens that earlier tests left open are taken
   * off the bus, as their fragments' onPause would.
   */
  @Before
  public void forgetProcessState() throws Exception {
    FeedEventBus bus = FeedEventBus.getInstance(null);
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
  }

  /** Ada's timeline (4321) with one story a post id given, each liked by that many people. */
  private static FbChromeActivity openTimelineWithStories(int likers, String... postIds)
      throws Exception {
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4321\",\"name\":\"Ada Lane\"}}");
    StringBuilder edges = new StringBuilder();
    for (String post : postIds) {
      edges.append(edges.length() == 0 ? "" : ",")
          .append("{\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"s").append(post)
          .append("\",\"cache_id\":\"k").append(post).append("\",\"actors\":[{\"__type__\":")
          .append("{\"name\":\"User\"},\"id\":\"4321\",\"name\":\"Ada Lane\"}],")
          .append("\"feedback\":{\"id\":\"f").append(post).append("\",\"legacy_api_post_id\":\"")
          .append(post).append("\",\"can_viewer_like\":true,\"likers\":{\"count\":")
          .append(likers).append("}}}}");
    }
    putFirstUnits("4321", edges.toString());
    standIn.send("DELETE", "/_requests", null);
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://profile/4321");
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    waitForText(activity, "|Like|");
    return activity;
  }

  /** The stand-in's first section of the profile's timeline, with its story edges. */
  private static void putFirstUnits(String profileId, String edges) throws Exception {
    standIn.send("PUT", "/graphql/TimelineFirstUnitsQuery",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"" + profileId + "\","
            + "\"timeline_sections\":{\"nodes\":[{\"id\":\"recent\",\"label\":\"Recent\"}]},"
            + "\"first_section\":{\"nodes\":[{\"__type__\":{\"name\":\"TimelineSection\"},"
            + "\"id\":\"recent\",\"label\":\"Recent\",\"timeline_units\":{\"edges\":[" + edges
            + "]}}]}}}");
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

  /** The shown views of the text whose whole place lies on the 480x800 window, top first. */
  private static List<View> onScreen(View view, String text, List<View> found) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())
        && at[1] >= 0 && at[1] + view.getHeight() <= 800) {
      found.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        onScreen(((ViewGroup) view).getChildAt(i), text, found);
      }
    }
    return found;
  }

  /** A finger on the text's view, the first on the screen, or the last (the lowest). */
  private static void tapText(FbChromeActivity activity, String text, boolean last) {
    View screen = FingerTap.layOut(activity.getWindow().getDecorView());
    List<View> views = onScreen(screen, text, new ArrayList<View>());
    assertTrue(texts(screen), !views.isEmpty());
    FingerTap.tap(views.get(last ? views.size() - 1 : 0));
  }

  /** Runs the main looper until the stand-in has heard the request, for at most 10 s. */
  private static String waitForRequest(String what) throws Exception {
    String requests = "";
    for (int i = 0; i < 500 && !requests.contains(what); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      requests = standIn.send("GET", "/_requests", null);
    }
    return requests;
  }

  @Test
  public void likeShowsUnlikeWithOneMoreLikeAndUnlikeSendsTheUnlike() throws Exception {
    FbChromeActivity activity = openTimelineWithStories(3, "701");

    tapText(activity, "Like", false);
    String shown = waitForText(activity, "|Unlike|");
    assertTrue(shown, shown.contains("|4 likes|"));
    String requests = waitForRequest("\"method\":\"POST\",\"path\":\"701/likes\"");
    assertTrue(requests, requests.contains("\"method\":\"POST\",\"path\":\"701/likes\""));

    tapText(activity, "Unlike", false);
    shown = waitForText(activity, "|Like|");
    assertTrue(shown, shown.contains("|3 likes|"));
    requests = waitForRequest("\"method\":\"DELETE\",\"path\":\"701/likes\"");
    assertTrue(requests, requests.contains("\"method\":\"DELETE\",\"path\":\"701/likes\""));
  }

  @Test
  public void likeTheServerRefusesPutsTheStoryBack() throws Exception {
    standIn.send("POST", "/702/likes?error_code=368&error_msg=Blocked", null);
    FbChromeActivity activity = openTimelineWithStories(3, "702");

    tapText(activity, "Like", false);
    String requests = waitForRequest("\"method\":\"POST\",\"path\":\"702/likes\"");
    assertTrue(requests, requests.contains("\"method\":\"POST\",\"path\":\"702/likes\""));

    String shown = waitForText(activity, "|Like|");
    assertTrue(shown, shown.contains("|Like|") && shown.contains("|3 likes|"));
    assertTrue(shown, !shown.contains("|Unlike|"));
  }

  @Test
  public void twoStoriesLikedOneAfterTheOtherEachSendTheirOwnPost() throws Exception {
    FbChromeActivity activity = openTimelineWithStories(0, "703", "704");

    // Both stories' Like lie on the screen: the lower one first, then the other.
    tapText(activity, "Like", true);
    waitForText(activity, "|Unlike|");
    tapText(activity, "Like", false);

    waitForRequest("\"method\":\"POST\",\"path\":\"703/likes\"");
    String requests = waitForRequest("\"method\":\"POST\",\"path\":\"704/likes\"");
    assertEquals(requests, 1, requests.split("\"path\":\"703/likes\"", -1).length - 1);
    assertEquals(requests, 1, requests.split("\"method\":\"POST\",\"path\":\"704/likes\"", -1).length - 1);
    String shown = waitForText(activity, "|Unlike|");
    assertEquals(shown, 2, shown.split("\\|Unlike\\|", -1).length - 1);
    assertTrue(shown, !shown.contains("|Like|"));
  }

  /** A story of the viewer (42) with a post id, liked by the viewer alone or by nobody. */
  private static String ownStory(String post, boolean liked) {
    return "{\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"s" + post + "\",\"cache_id\":\"k"
        + post + "\",\"url\":\"https://example.com/42/posts/" + post + "\",\"actors\":[{"
        + "\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"name\":"
        + "\"Jamie Doe\"}],\"message\":{\"text\":\"Post " + post + "\"},\"feedback\":{\"id\":\"f"
        + post + "\",\"legacy_api_post_id\":\"" + post + "\",\"can_viewer_like\":true,"
        + "\"can_viewer_comment\":true,"
        + "\"does_viewer_like\":" + liked + ",\"likers\":{\"count\":" + (liked ? 1 : 0) + "}}}}";
  }

  /** What the laid-out screen shows from the story's text to the next story's, if anything. */
  private static String story(FbChromeActivity activity, String post) {
    String shown = texts(FingerTap.layOut(activity.getWindow().getDecorView()));
    String from = shown.substring(shown.indexOf("|Post " + post + "|") + 1);
    return !shown.contains("|Post " + post + "|") ? ""
        : from.indexOf("|Post ") < 0 ? from : from.substring(0, from.indexOf("|Post "));
  }

  /** Whether the story shows Like and no like row. */
  private static boolean unliked(FbChromeActivity activity, String post) {
    String story = story(activity, post);
    return story.contains("|Like|") && !story.contains("like|");
  }

  /** Whether the story shows Unlike and the viewer's one like. */
  private static boolean liked(FbChromeActivity activity, String post) {
    String story = story(activity, post);
    return story.contains("|Unlike|") && story.contains("|1 like|");
  }

  /** A finger on the viewer's picture on the feed opens the own timeline, shown once loaded. */
  private static ActivityController<FbChromeActivity> openOwnTimeline(
      ActivityController<FbChromeActivity> feed) throws Exception {
    waitForText(feed.get(), "|Post 711|");
    FingerTap.layOut(feed.get().getWindow().getDecorView());
    FingerTap.tap(feed.get().findViewById(R.id.feed_story_header_photo));
    Intent opened = Shadows.shadowOf(feed.get()).getNextStartedActivity();
    feed.pause().stop();
    ActivityController<FbChromeActivity> timeline =
        Robolectric.buildActivity(FbChromeActivity.class, opened).setup();
    waitForText(timeline.get(), "|Post 711|");
    return timeline;
  }

  /**
   * A finger drags the screen's list up, bringing the stories below in sight, and rests. The
   * window is in touch mode once touched, as a phone's is: the list then keeps no selection.
   */
  private static void dragUp(FbChromeActivity activity) throws Exception {
    View window = FingerTap.layOut(activity.getWindow().getDecorView());
    Method touchMode =
        window.getParent().getClass().getDeclaredMethod("ensureTouchModeLocally", boolean.class);
    touchMode.setAccessible(true);
    touchMode.invoke(window.getParent(), true);
    long down = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 240, 700, 0));
    for (int y = 680; y >= 300; y -= 20) {
      window.dispatchTouchEvent(
          MotionEvent.obtain(down, down + 700 - y, MotionEvent.ACTION_MOVE, 240, y, 0));
    }
    window.dispatchTouchEvent(
        MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 240, 300, 0));
    ShadowLooper.idleMainLooper();
  }

  /** The back key on the timeline, which closes it and shows the feed again. */
  private static void back(ActivityController<FbChromeActivity> timeline,
      ActivityController<FbChromeActivity> feed) {
    View window = timeline.get().getWindow().getDecorView();
    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    ShadowLooper.idleMainLooper();
    assertTrue(timeline.get().isFinishing());
    timeline.pause().stop().destroy();
    feed.restart().resume();
  }

  /**
   * The own timeline opened twice from the feed without a change asks the server once; after an
   * Unlike, a Like and a like the server refuses there, it is opened again from the feed, asks
   * the server, and shows each story as the server's answer holds it, with its like row.
   */
  @Test
  @Config(qualifiers = "w480dp-h800dp-mdpi")
  public void likesOnTheOwnTimelineShowOnItOpenedAgainFromTheFeed() throws Exception {
    standIn.send("POST", "/713/likes?error_code=368&error_msg=Blocked", null);
    String stories = ownStory("711", false) + "," + ownStory("712", true) + ","
        + ownStory("713", false);
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + stories.replace("{\"node\":", "{\"cursor\":\"c1\",\"node\":") + "],\"page_info\":"
        + "{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}}");
    putFirstUnits("42", stories);
    standIn.send("DELETE", "/_requests", null);
    ActivityController<FbChromeActivity> feed = Robolectric.buildActivity(FbChromeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class).putExtra(
            FbChromeActivity.EXTRA_TARGET_FRAGMENT, FragmentConstants.nativeNewsFeedFragmentType))
        .setup();
    back(openOwnTimeline(feed), feed);
    ActivityController<FbChromeActivity> timeline = openOwnTimeline(feed);
    String firstUnits = "\"query_name\":\"TimelineFirstUnitsQuery\"";
    String requests = standIn.send("GET", "/_requests", null);
    assertEquals(requests, 1, requests.split(firstUnits, -1).length - 1);

    FbChromeActivity activity = timeline.get();
    tapText(activity, "Like", false);
    waitForRequest("\"method\":\"POST\",\"path\":\"711/likes\"");
    dragUp(activity);
    tapText(activity, "Unlike", true);
    waitForRequest("\"method\":\"DELETE\",\"path\":\"712/likes\"");
    tapText(activity, "Like", true);
    waitForRequest("\"method\":\"POST\",\"path\":\"713/likes\"");
    for (int i = 0; i < 100 && !unliked(activity, "713"); i++) {
      waitForText(activity, "|Post 713|");
    }
    assertTrue(texts(activity.getWindow().getDecorView()),
        unliked(activity, "712") && unliked(activity, "713"));

    putFirstUnits("42", ownStory("711", true) + "," + ownStory("712", false) + ","
        + ownStory("713", false));
    back(timeline, feed);
    activity = openOwnTimeline(feed).get();
    requests = standIn.send("GET", "/_requests", null);
    assertEquals(requests, 2, requests.split(firstUnits, -1).length - 1);
    for (String sent : new String[] {"POST\",\"path\":\"711", "DELETE\",\"path\":\"712",
        "POST\",\"path\":\"713"}) {
      assertTrue(requests, requests.contains("\"method\":\"" + sent + "/likes\""));
    }
    String liked = story(activity, "711");
    assertTrue(liked, liked.contains("|1 like|") && liked.contains("|Unlike|"));
    dragUp(activity);
    assertTrue(texts(activity.getWindow().getDecorView()),
        unliked(activity, "712") && unliked(activity, "713"));
  }

  /** A finger on the Comment under the story's text, the list dragged up until it is in sight. */
  private static void tapComment(FbChromeActivity activity, String post) throws Exception {
    for (int drag = 0; drag < 4; drag++) {
      ViewGroup list = (ViewGroup) FingerTap.layOut(activity.getWindow().getDecorView())
          .findViewById(R.id.timeline_list);
      boolean story = false;
      for (int i = 0; i < list.getChildCount(); i++) {
        story |= texts(list.getChildAt(i)).contains("|Post " + post + "|");
        List<View> comment = onScreen(list.getChildAt(i), "Comment", new ArrayList<View>());
        if (story && !comment.isEmpty()) {
          FingerTap.tap(comment.get(0));
          return;
        }
      }
      dragUp(activity);
    }
    throw new AssertionError(texts(activity.getWindow().getDecorView()));
  }

  /**
   * On the permalinks of the own timeline's stories (opened from the feed), each opened with a
   * finger on its Comment, a Like and an Unlike show on the timeline after back, on the feed under
   * it and on the timeline opened again, which asks the server; a like that the server refuses
   * leaves the story as it was on each. Each like is sent once.
   */
  @Test
  @Config(qualifiers = "w480dp-h800dp-mdpi")
  public void likesOnAPermalinkShowOnTheTimelineAndTheFeedUnderIt() throws Exception {
    standIn.send("POST", "/713/likes?error_code=368&error_msg=Blocked", null);
    String[] stories = {ownStory("711", false), ownStory("712", true), ownStory("713", false)};
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + String.join(",", stories).replace("{\"node\":", "{\"cursor\":\"c1\",\"node\":")
        + "],\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}}");
    putFirstUnits("42", String.join(",", stories));
    standIn.send("DELETE", "/_requests", null);
    ActivityController<FbChromeActivity> feed = Robolectric.buildActivity(FbChromeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class).putExtra(
            FbChromeActivity.EXTRA_TARGET_FRAGMENT, FragmentConstants.nativeNewsFeedFragmentType))
        .setup();
    ActivityController<FbChromeActivity> timeline = openOwnTimeline(feed);

    String[][] likes = {{"711", "Like", "POST", "Unlike"}, {"712", "Unlike", "DELETE", "Like"},
        {"713", "Like", "POST", "Like"}};
    for (int n = 0; n < likes.length; n++) {
      String[] like = likes[n];
      // The permalink asks for the story by its link; the stand-in answers with the story.
      standIn.send("PUT", "/graphql/FetchSingleStoryQuery", "{\"https://example.com/42/posts/"
          + like[0] + "\":" + stories[n].substring(8, stories[n].length() - 1) + "}");
      Shadows.shadowOf(timeline.get()).clearNextStartedActivities();
      tapComment(timeline.get(), like[0]);
      Intent opened = Shadows.shadowOf(timeline.get()).getNextStartedActivity();
      timeline.pause().stop();
      ActivityController<FbChromeActivity> permalink =
          Robolectric.buildActivity(FbChromeActivity.class, opened).setup();
      waitForText(permalink.get(), "|Post " + like[0] + "|");
      tapText(permalink.get(), like[1], false);
      waitForRequest("\"method\":\"" + like[2] + "\",\"path\":\"" + like[0] + "/likes\"");
      String shown = waitForText(permalink.get(), "|" + like[3] + "|");
      assertTrue(shown, shown.contains("|" + like[3] + "|"));
      back(permalink, timeline);
      waitForText(timeline.get(), "|Post " + like[0] + "|");
      assertTrue(story(timeline.get(), like[0]), n == 0 ? liked(timeline.get(), like[0])
          : unliked(timeline.get(), like[0]));
    }
    String requests = standIn.send("GET", "/_requests", null);
    for (String[] like : likes) {
      String sent = "\"method\":\"" + like[2] + "\",\"path\":\"" + like[0] + "/likes\"";
      assertEquals(requests, 1, requests.split(sent, -1).length - 1);
    }
    back(timeline, feed);
    waitForText(feed.get(), "|Post 713|");
    assertTrue(texts(feed.get().getWindow().getDecorView()), liked(feed.get(), "711")
        && unliked(feed.get(), "712") && unliked(feed.get(), "713"));

    putFirstUnits("42", ownStory("711", true) + "," + ownStory("712", false) + ","
        + ownStory("713", false));
    FbChromeActivity activity = openOwnTimeline(feed).get();
    requests = standIn.send("GET", "/_requests", null);
    assertEquals(requests, 2,
        requests.split("\"query_name\":\"TimelineFirstUnitsQuery\"", -1).length - 1);
    assertTrue(story(activity, "711"), liked(activity, "711"));
    dragUp(activity);
    assertTrue(texts(activity.getWindow().getDecorView()),
        unliked(activity, "712") && unliked(activity, "713"));
  }
}
