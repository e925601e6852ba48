package com.facebook.feed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.composer.ui.ComposerStatusView;
import com.facebook.content.event.FbEventBus;
import com.facebook.device.ScreenUtil;
import com.facebook.feed.fragment.NewsFeedStoryHeaderTest;
import com.facebook.feed.menu.PermalinkFeedStoryMenuHelper;
import com.facebook.feed.permalink.PermalinkController;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.FeedEventSubscriber;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.testing.FingerTap;
import com.facebook.timeline.cache.db.TimelineDbCache;
import com.facebook.timeline.cache.ram.TimelineRamCache;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;

import java.lang.reflect.Field;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Edit story and View history in a story's menu, on the viewer's timeline, in the news feed and
 * on the permalink, every tap a finger's: Edit story opens the composer as an edit holding the
 * story's text, Save sends the new text as the edit of that story once and the story shows it;
 * an edit the server refuses puts the old text back; back from the composer, Discard closes it and
 * nothing is sent. An edit on a permalink opened over the feed or a timeline shows there once
 * back, each story with its own text, and a refused one leaves the old text on both; the timeline
 * opened again shows the edits the server then gives. A hide on a permalink opened over the feed
 * shows the story's hidden row there and on the feed once back; a refused one shows the story.
 * View history opens the story's edit history, which lists the edits the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryMenuEditTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    standIn.send("PUT", "/graphql/ViewerPrivacyOptions", "{\"viewer\":{\"composer_privacy_options\":"
        + "{\"edges\":[{\"is_currently_selected\":true,\"node\":{\"label\":\"Friends\","
        + "\"legacy_graph_api_privacy_json\":\"{\\\"value\\\":\\\"ALL_FRIENDS\\\"}\"}}]}}}");
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * Process singletons that an earlier test's app made start anew: the timeline caches, the
   * post service (which sends a hide), the permalink's menu helper and controller, and the story
   * subscribers that screens left open on the feed's bus.
   */
  @Before
  @SuppressWarnings("unchecked")
  public void nothingLeftFromEarlierApps() throws Exception {
    standIn.send("DELETE", "/_requests", null);
    for (Class<?> singleton : new Class<?>[] {TimelineRamCacheServiceHandler.class,
        TimelineRamCache.class, TimelineDbCache.class, PermalinkController.class,
        ScreenUtil.class}) {
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    Field postService = GraphPostService.class.getDeclaredField("sInstance");
    postService.setAccessible(true);
    postService.set(null, null);
    Field menuHelper = PermalinkFeedStoryMenuHelper.class.getDeclaredField("fallbackInstance");
    menuHelper.setAccessible(true);
    menuHelper.set(null, null);
    FeedEventBus bus = FeedEventBus.getInstance(null);
    if (bus != null) {
      Field field = FbEventBus.class.getDeclaredField("subscribersByEventClass");
      field.setAccessible(true);
      List<FeedEventSubscriber> left = ((Map<Class<?>, List<FeedEventSubscriber>>) field.get(bus))
          .get(StoryEvents.FeedUnitMutatedEvent.class);
      for (FeedEventSubscriber subscriber : left == null
          ? new ArrayList<FeedEventSubscriber>() : new ArrayList<FeedEventSubscriber>(left)) {
        bus.unregister(subscriber);
      }
    }
  }

  @Test
  public void onTheTimelineEditsAreSentAndShownAndARefusedEditIsPutBack()
      throws Exception {
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}}");
    standIn.send("PUT", "/graphql/TimelineFirstUnitsQuery",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"timeline_sections\":"
            + "{\"nodes\":[{\"id\":\"recent\",\"label\":\"Recent\"}]},\"first_section\":{\"nodes\":"
            + "[{\"__type__\":{\"name\":\"TimelineSection\"},\"id\":\"recent\",\"label\":"
            + "\"Recent\",\"timeline_units\":{\"edges\":[{\"node\":" + story("1", "Lake trip")
            + "},{\"node\":" + story("2", "Bike ride") + "}]}}]}}}");
    standIn.send("POST", "/p2?error_code=368&error_msg=Blocked", null);
    standIn.send("DELETE", "/_requests", null);
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(
        RuntimeEnvironment.getApplication())).getIntentForUri(
            RuntimeEnvironment.getApplication(), "fb://profile/42");
    ActivityController<FbChromeActivity> timeline =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    waitFor(timeline.get(), "|Bike ride|");

    editFromMenu(timeline, 0, "Lake trip", "Lake trip, day two");
    assertTrue(sentOnce("p1", "Lake trip, day two"));
    waitFor(timeline.get(), "|Lake trip, day two|");

    editFromMenu(timeline, 1, "Bike ride", "Bike ride home");
    waitFor(timeline.get(), "|Bike ride home|");
    assertTrue(sentOnce("p2", "Bike ride home"));
    String shown = waitFor(timeline.get(), "|Bike ride|");
    assertFalse(shown, shown.contains("|Bike ride home|"));
    String requests = standIn.send("GET", "/_requests", null);
    assertFalse(requests, requests.contains("\"path\":\"me/feed\""));

    // On the permalink opened over the timeline, with a finger on the story's Comment: the
    // timeline shows the edit once back.
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery",
        "{\"https://example.com/42/posts/1\":" + story("1", "Lake trip, day two") + "}");
    standIn.send("DELETE", "/_requests", null);
    ActivityController<FbChromeActivity> permalink =
        openPermalink(timeline, 0, "Lake trip, day two");
    editFromMenu(permalink, 0, "Lake trip, day two", "Lake trip, day three");
    assertTrue(sentOnce("p1", "Lake trip, day three"));
    back(permalink, timeline);
    shown = waitFor(timeline.get(), "|Lake trip, day three|");
    assertTrue(shown, shown.contains("|Bike ride|"));

    viewHistory(timeline, 0);
    timeline.pause().stop().destroy();
  }

  /**
   * Edited on their permalinks over the viewer's timeline (the server's answer then holds the new
   * texts), two stories show their new texts on the timeline opened again, whose Edit story holds
   * them: the edit let go of the timeline's cached stories, so the timeline asks the server again.
   */
  @Test
  public void editsOnThePermalinkShowOnTheTimelineOpenedAgain() throws Exception {
    ActivityController<FbChromeActivity> timeline = openTimeline("Kitchen", "Garden");
    String[] texts = {"Kitchen", "Garden"};
    for (int i = 0; i < 2; i++) {
      String n = String.valueOf(3 + i);
      standIn.send("PUT", "/graphql/FetchSingleStoryQuery",
          "{\"https://example.com/42/posts/" + n + "\":" + story(n, texts[i]) + "}");
      if (i == 1) {
        // The second story's Comment comes in sight where the first's was.
        dragUp(timeline.get());
      }
      ActivityController<FbChromeActivity> permalink = openPermalink(timeline, 0, texts[i]);
      editFromMenu(permalink, 0, texts[i], texts[i] + " two");
      assertTrue(sentOnce("p" + n, texts[i] + " two"));
      back(permalink, timeline);
      waitFor(timeline.get(), "|" + texts[i] + " two|");
      texts[i] += " two";
      timeline.pause().stop().destroy();
      timeline = openTimeline(texts);
      String requests = standIn.send("GET", "/_requests", null);
      assertTrue(requests, requests.contains("\"query_name\":\"TimelineFirstUnitsQuery\""));
      ComposerActivity composer = openEditor(timeline, i, texts[i]);
      FingerTap.tap(composer.findViewById(R.id.titlebar_back_button));
      FingerTap.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(
          DialogInterface.BUTTON_POSITIVE));
      returnTo(timeline, composer);
    }
    timeline.pause().stop().destroy();
  }

  /** A finger drags the screen's list up, bringing the stories below in sight, and rests. */
  private static void dragUp(FbChromeActivity activity) {
    View window = FingerTap.layOut(activity.getWindow().getDecorView());
    long down = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(
        MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 240, 700, 0));
    for (int y = 680; y >= 300; y -= 20) {
      window.dispatchTouchEvent(
          MotionEvent.obtain(down, down + 700 - y, MotionEvent.ACTION_MOVE, 240, y, 0));
    }
    window.dispatchTouchEvent(
        MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 240, 300, 0));
    ShadowLooper.idleMainLooper();
  }

  /** The viewer's timeline from its link, with stories 3 and 4 of these texts, once shown. */
  private static ActivityController<FbChromeActivity> openTimeline(String... texts)
      throws Exception {
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}}");
    standIn.send("PUT", "/graphql/TimelineFirstUnitsQuery",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"42\",\"timeline_sections\":"
            + "{\"nodes\":[{\"id\":\"recent\",\"label\":\"Recent\"}]},\"first_section\":{\"nodes\":"
            + "[{\"__type__\":{\"name\":\"TimelineSection\"},\"id\":\"recent\",\"label\":"
            + "\"Recent\",\"timeline_units\":{\"edges\":[{\"node\":" + story("3", texts[0])
            + "},{\"node\":" + story("4", texts[1]) + "}]}}]}}}");
    standIn.send("DELETE", "/_requests", null);
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(
        RuntimeEnvironment.getApplication())).getIntentForUri(
            RuntimeEnvironment.getApplication(), "fb://profile/42");
    ActivityController<FbChromeActivity> timeline =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    String shown = waitFor(timeline.get(), "|" + texts[1] + "|");
    assertTrue(shown, shown.contains("|" + texts[0] + "|"));
    return timeline;
  }

  @Test
  public void inTheNewsFeedAStoryIsEditedAndItsHistoryShown() throws Exception {
    ActivityController<FbChromeActivity> feed = openFeed();
    // Back from the composer asks before the text is thrown away; Discard closes it, sending
    // nothing.
    ComposerActivity composer = openEditor(feed, 0, "Lake trip");
    FingerTap.tap(composer.findViewById(R.id.titlebar_back_button));
    FingerTap.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(
        DialogInterface.BUTTON_POSITIVE));
    returnTo(feed, composer);
    assertEquals(Activity.RESULT_CANCELED, shadowOf(composer).getResultCode());
    waitFor(feed.get(), "|Lake trip|");
    String requests = standIn.send("GET", "/_requests", null);
    assertFalse(requests, requests.contains("\"method\":\"POST\",\"path\":\"p1\""));
    editFromMenu(feed, 0, "Lake trip", "Lake trip, day two");
    assertTrue(sentOnce("p1", "Lake trip, day two"));
    waitFor(feed.get(), "|Lake trip, day two|");
    viewHistory(feed, 0);
    feed.pause().stop().destroy();
  }

  /**
   * Opened from the feed with a finger on a story's Comment: the edit shows on the permalink and,
   * once back, on the feed, whose Edit story then holds the new text; a refused edit of the other
   * story leaves its old text on both.
   */
  @Test
  public void onThePermalinkAStoryIsEditedShownOnTheFeedAfterBackAndItsHistoryShown()
      throws Exception {
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery",
        "{\"https://example.com/42/posts/1\":" + story("1", "Lake trip") + "}");
    standIn.send("POST", "/p2?error_code=368&error_msg=Blocked", null);
    standIn.send("DELETE", "/_requests", null);
    ActivityController<FbChromeActivity> feed = openFeed();
    ActivityController<FbChromeActivity> permalink = openPermalink(feed, 0, "Lake trip");

    editFromMenu(permalink, 0, "Lake trip", "Lake trip, day two");
    assertTrue(sentOnce("p1", "Lake trip, day two"));
    waitFor(permalink.get(), "|Lake trip, day two|");
    viewHistory(permalink, 0);
    back(permalink, feed);
    waitFor(feed.get(), "|Lake trip, day two|");
    ComposerActivity composer = openEditor(feed, 0, "Lake trip, day two");
    FingerTap.tap(composer.findViewById(R.id.titlebar_back_button));
    FingerTap.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(
        DialogInterface.BUTTON_POSITIVE));
    returnTo(feed, composer);

    standIn.send("PUT", "/graphql/FetchSingleStoryQuery",
        "{\"https://example.com/42/posts/2\":" + story("2", "Bike ride") + "}");
    permalink = openPermalink(feed, 1, "Bike ride");
    editFromMenu(permalink, 0, "Bike ride", "Bike ride home");
    assertTrue(sentOnce("p2", "Bike ride home"));
    String shown = waitFor(permalink.get(), "|Bike ride|");
    assertFalse(shown, shown.contains("|Bike ride home|"));
    back(permalink, feed);
    shown = waitFor(feed.get(), "|Bike ride|");
    assertTrue(shown,
        shown.contains("|Lake trip, day two|") && !shown.contains("|Bike ride home|"));
    feed.pause().stop().destroy();
  }

  /**
   * A hide the server takes shows the hidden row on the permalink and on the feed after back; one
   * it refuses shows the story again on the permalink with the message, and on the feed.
   */
  @Test
  @Config(qualifiers = "w480dp-h800dp-mdpi")
  public void aHideOnThePermalinkShowsTheHiddenRowThereAndOnTheFeedAndARefusedOneTheStory()
      throws Exception {
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery",
        "{\"https://example.com/42/posts/1\":" + story("1", "Lake trip") + "}");
    ActivityController<FbChromeActivity> feed = openFeed();
    ActivityController<FbChromeActivity> permalink = openPermalink(feed, 0, "Lake trip");

    choose(permalink.get(), 0, R.string.feed_hide_story);
    assertTrue(sentOnce("me/hidden_units", "\"hideable_token\":\"h1\""));
    String hidden = "|" + feed.get().getString(R.string.hidden_story_view_text) + "|";
    waitFor(permalink.get(), hidden);
    back(permalink, feed);
    String shown = waitFor(feed.get(), hidden);
    assertTrue(shown, shown.contains("|Bike ride|") && !shown.contains("|Lake trip|"));

    standIn.send("POST", "/me/hidden_units?error_code=368&error_msg=Blocked", null);
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery",
        "{\"https://example.com/42/posts/2\":" + story("2", "Bike ride") + "}");
    standIn.send("DELETE", "/_requests", null);
    permalink = openPermalink(feed, 0, "Bike ride");
    choose(permalink.get(), 0, R.string.feed_hide_story);
    assertTrue(sentOnce("me/hidden_units", "\"hideable_token\":\"h2\""));
    for (int i = 0; i < 500 && ShadowToast.shownToastCount() == 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(feed.get().getString(R.string.feed_hide_story_error),
        ShadowToast.getTextOfLatestToast());
    shown = waitFor(permalink.get(), "|Bike ride|");
    assertFalse(shown, shown.contains(hidden));
    back(permalink, feed);
    shown = waitFor(feed.get(), "|Bike ride|");
    assertTrue(shown, shown.contains(hidden) && !shown.contains("|Lake trip|"));
    feed.pause().stop().destroy();
  }

  /** A story of the viewer's that may be edited, with one edit; its legacy id is pN. */
  private static String story(String n, String text) {
    return "{\"__type__\":{\"name\":\"Story\"},\"id\":\"s" + n + "\",\"cache_id\":\"k" + n
        + "\",\"legacy_api_story_id\":\"p" + n + "\",\"creation_time\":1000,"
        + "\"url\":\"https://example.com/42/posts/" + n + "\",\"can_viewer_edit\":true,"
        + "\"hideable_token\":\"h" + n + "\","
        + "\"edit_history\":{\"count\":1},\"actors\":[{\"__type__\":{\"name\":\"User\"},"
        + "\"id\":\"42\",\"name\":\"Jamie Doe\"}],\"message\":{\"text\":\"" + text + "\"},"
        + "\"feedback\":{\"id\":\"f" + n + "\",\"legacy_api_post_id\":\"p" + n + "\","
        + "\"can_viewer_comment\":true}}";
  }

  private static ActivityController<FbChromeActivity> openFeed() throws Exception {
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c1\",\"sort_key\":\"1\",\"node\":" + story("1", "Lake trip") + "},"
        + "{\"cursor\":\"c2\",\"sort_key\":\"0\",\"node\":" + story("2", "Bike ride") + "}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    ActivityController<FbChromeActivity> feed =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    waitFor(feed.get(), "|Lake trip|");
    return feed;
  }

  /**
   * A finger on the story's menu button (the nth story of the screen: its header row's, or the
   * permalink's story view's) and on the item.
   */
  private static void choose(FbChromeActivity activity, int story, int item) throws Exception {
    List<View> buttons = new ArrayList<View>();
    findMenuButtons(FingerTap.layOut(activity.getWindow().getDecorView()), buttons);
    FingerTap.tap(buttons.get(story));
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(activity, item));
  }

  /**
   * Edit story on the nth story: the composer opens over the screen titled as an edit, holding
   * the story's text; the user waits until its audience row is filled.
   */
  private static ComposerActivity openEditor(ActivityController<FbChromeActivity> screen,
      int story, String text) throws Exception {
    choose(screen.get(), story, R.string.feed_edit_story);
    ShadowActivity.IntentForResult started =
        shadowOf(screen.get()).peekNextStartedActivityForResult();
    assertNotNull(started);
    screen.pause();
    ComposerActivity composer =
        Robolectric.buildActivity(ComposerActivity.class, started.intent).setup().get();
    View window = composer.getWindow().getDecorView();
    EditText editText =
        ((ComposerStatusView) composer.findViewById(R.id.composer_status_view)).getStatusEditText();
    TextView audience = (TextView) composer.findViewById(R.id.composer_selectable_privacy_view);
    for (int i = 0; i < 500
        && (editText.getText().length() == 0 || audience.getText().length() == 0); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      FingerTap.layOut(window);
    }
    assertEquals(texts(window), text, editText.getText().toString());
    assertEquals(texts(window), "Friends", audience.getText().toString());
    String titleBar = texts(composer.findViewById(R.id.composer_titlebar));
    assertTrue(titleBar, titleBar.contains("|Edit Post|"));
    return composer;
  }

  /** The composer closes; what it returns reaches the screen, which shows again. */
  private static void returnTo(ActivityController<FbChromeActivity> screen,
      ComposerActivity composer) throws Exception {
    for (int i = 0; i < 500 && !composer.isFinishing(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
    assertTrue(composer.isFinishing());
    ShadowActivity.IntentForResult started =
        shadowOf(screen.get()).getNextStartedActivityForResult();
    shadowOf(screen.get()).receiveResult(started.intent, shadowOf(composer).getResultCode(),
        shadowOf(composer).getResultIntent());
    screen.resume();
  }

  /** A finger on the nth story's Comment opens its permalink over the screen. */
  private static ActivityController<FbChromeActivity> openPermalink(
      ActivityController<FbChromeActivity> screen, int story, String text) throws Exception {
    List<View> comments = new ArrayList<View>();
    findShown(FingerTap.layOut(screen.get().getWindow().getDecorView()),
        R.id.feed_story_footer_comment, comments);
    shadowOf(screen.get()).clearNextStartedActivities();
    FingerTap.tap(comments.get(story));
    Intent opened = shadowOf(screen.get()).getNextStartedActivity();
    assertNotNull(opened);
    screen.pause().stop();
    ActivityController<FbChromeActivity> permalink =
        Robolectric.buildActivity(FbChromeActivity.class, opened).setup();
    waitFor(permalink.get(), "|" + text + "|");
    return permalink;
  }

  /** Back from the permalink: it closes and the screen under it shows again. */
  private static void back(ActivityController<FbChromeActivity> permalink,
      ActivityController<FbChromeActivity> screen) {
    permalink.pause().stop().destroy();
    screen.restart().resume();
  }

  /** Edit story on the nth story: the new text is typed and the edit button (Save) tapped. */
  private static void editFromMenu(ActivityController<FbChromeActivity> screen, int story,
      String text, String newText) throws Exception {
    ComposerActivity composer = openEditor(screen, story, text);
    ((ComposerStatusView) composer.findViewById(R.id.composer_status_view)).getStatusEditText()
        .setText(newText);
    View saveButton = findText(composer.findViewById(R.id.composer_titlebar), "Save");
    for (int i = 0; i < 500 && !saveButton.isEnabled(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      saveButton = findText(composer.findViewById(R.id.composer_titlebar), "Save");
    }
    FingerTap.tap(saveButton);
    returnTo(screen, composer);
  }

  /** View history on the nth story opens its edit history, listing the server's edits. */
  private static void viewHistory(ActivityController<FbChromeActivity> screen, int story)
      throws Exception {
    standIn.send("PUT", "/graphql/FetchEditHistoryQuery", "{\"s1\":{\"__type__\":{\"name\":"
        + "\"Story\"},\"id\":\"s1\",\"edit_history\":{\"count\":2,\"nodes\":[{\"id\":\"e2\","
        + "\"time\":2000,\"message\":{\"text\":\"Lake trip, day two\"}},{\"id\":\"e1\","
        + "\"time\":1000,\"message\":{\"text\":\"Lake trip\"}}]}}}");
    choose(screen.get(), story, R.string.feed_view_history);
    Intent opened = shadowOf(screen.get()).getNextStartedActivity();
    assertNotNull(opened);
    ActivityController<FbChromeActivity> history =
        Robolectric.buildActivity(FbChromeActivity.class, opened).setup();
    String shown = waitFor(history.get(), "|Lake trip, day two|");
    assertTrue(shown, shown.contains("|Lake trip|"));
    history.pause().stop().destroy();
  }

  /** Whether the edit of the post reached the stand-in, once. */
  private static boolean sentOnce(String post, String message) throws Exception {
    String request = "\"method\":\"POST\",\"path\":\"" + post + "\"";
    String requests = standIn.send("GET", "/_requests", null);
    for (int i = 0; i < 500 && !requests.contains(request); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    assertTrue(requests, requests.contains(message));
    return requests.split(request, -1).length - 1 == 1;
  }

  /** Waits until the laid out screen shows the text; returns what it shows. */
  private static String waitFor(FbChromeActivity activity, String text) throws Exception {
    View screen = activity.getWindow().getDecorView();
    String shown = texts(FingerTap.layOut(screen));
    for (int i = 0; i < 500 && !shown.contains(text); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      shown = texts(FingerTap.layOut(screen));
    }
    assertTrue(shown, shown.contains(text));
    return shown;
  }

  private static void findMenuButtons(View view, List<View> found) {
    View button = view instanceof StoryContentView
        ? ((StoryContentView) view).getDefaultMenuButton()
        : view.getId() == R.id.feed_story_header_menu_button ? view : null;
    if (button != null && button.isShown()) {
      found.add(button);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      findMenuButtons(((ViewGroup) view).getChildAt(i), found);
    }
  }

  private static void findShown(View view, int id, List<View> found) {
    if (view.getId() == id && view.isShown()) {
      found.add(view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      findShown(((ViewGroup) view).getChildAt(i), id, found);
    }
  }

  private static View findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = findText(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView && view.isShown()) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      out.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return out.toString();
  }
}
