package com.facebook.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.content.event.FbEventBus;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.feed.fragment.NewsFeedStoryHeaderTest;
import com.facebook.feed.server.TogglePageLikeRequestHelper;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.privacy.edit.EditPrivacyActivity;
import com.facebook.testing.FingerTap;
import com.facebook.timeline.cache.TimelineCachePlan;
import com.facebook.timeline.cache.db.TimelineDbCache;
import com.facebook.timeline.cache.ram.TimelineRamCache;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;
import com.facebook.timeline.event.TimelineStoryEventBus;
import com.facebook.timeline.services.TimelineServiceHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A timeline story's menu and Like Page, from a profile link, every tap a finger's: Delete, once
 * confirmed, sends the delete of that story and takes it off the timeline (Cancel sends nothing,
 * a refused delete puts it back with a message), and a deleted story stays off the timeline
 * opened again, which its disk cache serves with its stories; Save is sent and the menu then
 * offers Unsave, which is sent and brings Save back, and the timeline opened again asks the server
 * for the saved story; Like Page on a page's story is sent and shown
 * liked, and put back when the server refuses it; Hide Post is sent and the story gives way to
 * its hidden row (shown again when refused); the server's Hide from timeline likewise; Edit
 * privacy opens the story's audience picker.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineStoryMenuActionsTest {
  private static final String FIRST_UNITS = "\"query_name\":\"TimelineFirstUnitsQuery\"";
  private static StandInServerProcess standIn;
  private static final List<ActivityController<FbChromeActivity>> openScreens =
      new ArrayList<ActivityController<FbChromeActivity>>();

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
   * The timeline caches, the page like and delete senders and the event buses are process
   * singletons: each test's app starts (and leaves) empty caches and no senders, and the
   * subscribers of timelines that earlier tests left open are taken off the buses, as their
   * onPause would.
   */
  @Before
  @After
  public void forgetProcessState() throws Exception {
    Field subscribers = FbEventBus.class.getDeclaredField("subscribersByEventClass");
    subscribers.setAccessible(true);
    for (FbEventBus<?, ?> bus : new FbEventBus<?, ?>[] {
        FeedEventBus.getInstance(null), TimelineStoryEventBus.getInstance(null)}) {
      if (bus != null) {
        ((Map<?, ?>) subscribers.get(bus)).clear();
      }
    }
    for (Class<?> singleton : new Class<?>[] {TimelineRamCacheServiceHandler.class,
        TimelineRamCache.class, TimelineDbCache.class, TogglePageLikeRequestHelper.class}) {
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    Field deleteSender = GraphPostService.class.getDeclaredField("sInstance");
    deleteSender.setAccessible(true);
    deleteSender.set(null, null);
  }

  /** Each test's timelines leave the buses when it ends, as their onPause has them. */
  @After
  public void pauseScreens() {
    for (ActivityController<FbChromeActivity> screen : openScreens) {
      screen.pause();
    }
    openScreens.clear();
  }

  /** The profile's timeline with its stories (JSON nodes), once its first story shows. */
  private static FbChromeActivity openTimeline(String profileId, String name, String... stories)
      throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext", "{\"node\":{\"__type__\":"
        + "{\"name\":\"User\"},\"id\":\"" + profileId + "\",\"name\":\"" + name + "\"}}");
    return openTimeline(DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://profile/" + profileId), stories);
  }

  /** The timeline the intent opens, with its stories (JSON nodes), once its first story shows. */
  private static FbChromeActivity openTimeline(Intent intent, String... stories)
      throws Exception {
    String profileId = String.valueOf(intent.getLongExtra(TimelineFragment.EXTRA_PROFILE_ID, 0));
    standIn.send("PUT", "/graphql/TimelineFirstUnitsQuery", "{\"node\":{\"__type__\":{\"name\":"
        + "\"User\"},\"id\":\"" + profileId + "\",\"timeline_sections\":{\"nodes\":[{\"id\":"
        + "\"recent\",\"label\":\"Recent\"}]},\"first_section\":{\"nodes\":[{\"__type__\":"
        + "{\"name\":\"TimelineSection\"},\"id\":\"recent\",\"label\":\"Recent\","
        + "\"timeline_units\":{\"edges\":[{\"node\":" + String.join("},{\"node\":", stories)
        + "}]}}]}}}");
    standIn.send("DELETE", "/_requests", null);
    ActivityController<FbChromeActivity> screen =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    openScreens.add(screen);
    FbChromeActivity activity = screen.get();
    until(activity, () -> texts(activity).contains("|Post "));
    return activity;
  }

  /** A story of the viewer (42) with a post id, its menu's items given by the extra fields. */
  private static String ownStory(String post, String more) {
    return "{\"__type__\":{\"name\":\"Story\"},\"id\":\"s" + post + "\",\"cache_id\":\"k" + post
        + "\",\"legacy_api_story_id\":\"" + post + "\",\"actors\":[{\"__type__\":{\"name\":"
        + "\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}],\"message\":{\"text\":\"Post " + post
        + "\"}" + more + "}";
  }

  /** A page's story whose action link likes the page. */
  private static String pageStory(String post, String pageId) {
    return "{\"__type__\":{\"name\":\"Story\"},\"id\":\"s" + post + "\",\"cache_id\":\"k" + post
        + "\",\"actors\":[{\"__type__\":{\"name\":\"Page\"},\"id\":\"" + pageId + "\",\"name\":"
        + "\"Page " + pageId + "\"}],\"message\":{\"text\":\"Post " + post + "\"},"
        + "\"action_links\":[{\"__type__\":{\"name\":\"LikePageActionLink\"},\"page\":"
        + "{\"__type__\":{\"name\":\"Page\"},\"id\":\"" + pageId + "\",\"name\":\"Page " + pageId
        + "\",\"does_viewer_like\":false}}]}";
  }

  /** Lets the loads run and draws the screen until the condition holds, for at most 10 s. */
  private static boolean until(FbChromeActivity activity, Callable<Boolean> condition)
      throws Exception {
    Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
    for (int i = 0; i < 500 && !condition.call(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      FingerTap.layOut(activity.getWindow().getDecorView()).draw(canvas);
    }
    return condition.call();
  }

  private static String texts(FbChromeActivity activity) {
    return texts(activity.getWindow().getDecorView());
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

  /** The shown views of the id on the laid-out screen, top first. */
  private static List<View> shown(View view, int id, List<View> found) {
    if (view.getId() == id && view.isShown()) {
      found.add(view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      shown(((ViewGroup) view).getChildAt(i), id, found);
    }
    return found;
  }

  private static View shown(FbChromeActivity activity, int id, int index) {
    View screen = FingerTap.layOut(activity.getWindow().getDecorView());
    List<View> views = shown(screen, id, new ArrayList<View>());
    assertTrue(texts(screen), views.size() > index);
    return views.get(index);
  }

  /** Opens the menu of the story (top first) with a finger; lists its items. */
  private static List<String> menuOf(FbChromeActivity activity, int story) throws Exception {
    FingerTap.tap(shown(activity, R.id.feed_story_header_menu_button, story));
    PopoverMenu menu = (PopoverMenu) NewsFeedStoryHeaderTest.findMenuList().getAdapter();
    List<String> items = new ArrayList<String>();
    for (int i = 0; i < menu.getCount(); i++) {
      items.add(String.valueOf(menu.getItem(i).getTitle()));
    }
    return items;
  }

  /** Whether the story's menu, opened with a finger and closed with the back key, has the item. */
  private static boolean offers(FbChromeActivity activity, int story, int item) throws Exception {
    boolean offered = menuOf(activity, story).contains(activity.getString(item));
    closeMenu();
    return offered;
  }

  /** The open menu is closed with the back key. */
  private static void closeMenu() throws Exception {
    View menu = NewsFeedStoryHeaderTest.findMenuList().getRootView();
    menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    ShadowLooper.idleMainLooper();
  }

  /** Opens the story's menu and taps its Delete, then the confirmation's button. */
  private static void delete(FbChromeActivity activity, int story, int button) throws Exception {
    menuOf(activity, story);
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(activity, R.string.timeline_delete));
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.timeline_confirm_delete),
        String.valueOf(Shadows.shadowOf(confirm).getMessage()));
    FingerTap.tap(confirm.getButton(button));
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
  public void deleteSendsTheDeleteOfThatStoryAndTakesItOffAndCancelSendsNothing()
      throws Exception {
    standIn.send("POST", "/901", "message=Post+901");
    standIn.send("POST", "/902", "message=Post+902");
    FbChromeActivity activity = openTimeline("42", "Jamie Doe",
        ownStory("901", ",\"can_viewer_delete\":true"),
        ownStory("902", ",\"can_viewer_delete\":true"));

    delete(activity, 0, DialogInterface.BUTTON_POSITIVE);
    String requests = waitForRequest("\"method\":\"DELETE\",\"path\":\"901\"");
    assertTrue(requests, requests.contains("\"method\":\"DELETE\",\"path\":\"901\""));
    assertTrue(texts(activity), until(activity, () -> !texts(activity).contains("|Post 901|")));
    assertTrue(texts(activity), until(activity, () -> texts(activity).contains("|Post 902|")));

    // The other story, now the first: Cancel sends nothing, Delete sends its own id.
    delete(activity, 0, DialogInterface.BUTTON_NEGATIVE);
    delete(activity, 0, DialogInterface.BUTTON_POSITIVE);
    requests = waitForRequest("\"method\":\"DELETE\",\"path\":\"902\"");
    assertEquals(requests, 2, requests.split("\"method\":\"DELETE\"", -1).length - 1);
    assertTrue(requests, requests.contains("\"method\":\"DELETE\",\"path\":\"902\""));
    assertTrue(texts(activity), until(activity, () -> !texts(activity).contains("|Post 902|")));
  }

  @Test
  public void aDeleteTheServerRefusesPutsTheStoryBackWithAMessage() throws Exception {
    // The stand-in keeps no post 903: its delete is refused.
    FbChromeActivity activity =
        openTimeline("42", "Jamie Doe", ownStory("903", ",\"can_viewer_delete\":true"));

    delete(activity, 0, DialogInterface.BUTTON_POSITIVE);
    String requests = waitForRequest("\"method\":\"DELETE\",\"path\":\"903\"");
    assertTrue(requests, requests.contains("\"method\":\"DELETE\",\"path\":\"903\""));
    assertTrue(until(activity, () -> ShadowToast.shownToastCount() > 0));
    assertEquals(activity.getString(R.string.feed_delete_story_failed),
        ShadowToast.getTextOfLatestToast());
    assertTrue(texts(activity), until(activity, () -> texts(activity).contains("|Post 903|")));
  }

  /**
   * Deleted stories stay off the timeline opened again (the stand-in's answer then lacks them, as
   * the server's does), which asks the server for its stories; a refused delete leaves the cached
   * stories as they were, and the timeline opened again shows them without asking.
   */
  @Test
  public void storiesDeletedStayOffTheTimelineOpenedAgainAndARefusedOneStays() throws Exception {
    standIn.send("POST", "/911", "message=Post+911");
    standIn.send("POST", "/912", "message=Post+912");
    String deletable = ",\"can_viewer_delete\":true";
    FbChromeActivity activity = openTimeline("42", "Jamie Doe", ownStory("911", deletable),
        ownStory("912", deletable), ownStory("913", deletable));
    delete(activity, 0, DialogInterface.BUTTON_POSITIVE);
    waitForClearedFirstSection(activity, "911");
    back();
    activity = openTimeline("42", "Jamie Doe", ownStory("912", deletable),
        ownStory("913", deletable));
    assertTrue(standIn.send("GET", "/_requests", null).contains(FIRST_UNITS));
    assertTrue(texts(activity), texts(activity).contains("|Post 913|"));
    assertFalse(texts(activity), texts(activity).contains("|Post 911|"));

    // The stand-in keeps no post 913: its delete is refused and the revisit is served cached.
    delete(activity, 1, DialogInterface.BUTTON_POSITIVE);
    assertTrue(until(activity, () -> ShadowToast.shownToastCount() > 0));
    back();
    activity = openTimeline("42", "Jamie Doe", ownStory("912", deletable),
        ownStory("913", deletable));
    assertFalse(standIn.send("GET", "/_requests", null).contains(FIRST_UNITS));
    assertTrue(texts(activity), texts(activity).contains("|Post 913|"));

    delete(activity, 0, DialogInterface.BUTTON_POSITIVE);
    waitForClearedFirstSection(activity, "912");
    back();
    activity = openTimeline("42", "Jamie Doe", ownStory("913", deletable));
    assertTrue(standIn.send("GET", "/_requests", null).contains(FIRST_UNITS));
    assertFalse(texts(activity), texts(activity).contains("|Post 912|"));
    assertFalse(texts(activity), texts(activity).contains("|Post 911|"));
  }

  /** With the memory cache emptied, as after the app's process ended, the disk cache serves. */
  @Test
  public void aTimelineOpenedFromItsDiskCacheShowsItsStories() throws Exception {
    openTimeline("42", "Jamie Doe", ownStory("921", ""), ownStory("922", ""));
    back();
    TimelineRamCacheServiceHandler.getInstance(null).clearCache();

    FbChromeActivity activity =
        openTimeline("42", "Jamie Doe", ownStory("921", ""), ownStory("922", ""));
    assertTrue(texts(activity), texts(activity).contains("|Post 921|"));
    assertTrue(texts(activity), texts(activity).contains("|Post 922|"));
    assertFalse(standIn.send("GET", "/_requests", null).contains(FIRST_UNITS));
  }

  /**
   * Waits until the server has taken the story's delete and the app has dropped the profile's
   * first section from its memory cache (a user takes that long before going back).
   */
  private static void waitForClearedFirstSection(FbChromeActivity activity, String post)
      throws Exception {
    String requests = waitForRequest("\"method\":\"DELETE\",\"path\":\"" + post + "\"");
    assertTrue(requests, requests.contains("\"method\":\"DELETE\",\"path\":\"" + post + "\""));
    assertTrue(texts(activity), until(activity, () -> !texts(activity).contains("|Post " + post)));
    Bundle firstSection = new Bundle();
    firstSection.putLong("profileId", 42);
    firstSection.putString("cacheKey", TimelineFragmentHeaderFetcher.FIRST_SECTION_CACHE_KEY);
    TimelineCachePlan plan = new TimelineCachePlan(
        new OperationParams(TimelineServiceHandler.FETCH_FIRST_SECTION, firstSection));
    assertTrue(until(activity, () -> !TimelineRamCache.getInstance(null).containsEntry(plan)));
  }

  /** The back key on the shown timeline, which closes it. */
  private static void back() {
    ActivityController<FbChromeActivity> screen = openScreens.remove(openScreens.size() - 1);
    View window = screen.get().getWindow().getDecorView();
    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    ShadowLooper.idleMainLooper();
    assertTrue(screen.get().isFinishing());
    screen.pause().stop().destroy();
  }

  @Test
  public void saveIsSentAndTheMenuThenOffersUnsaveWhichBringsSaveBack() throws Exception {
    String notSaved = ",\"save_info\":{\"viewer_save_state\":\"NOT_SAVED\"}";
    FbChromeActivity activity = openTimeline("42", "Jamie Doe", ownStory("904", notSaved),
        ownStory("905", notSaved));

    menuOf(activity, 1);
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(activity, R.string.feed_save_story));
    String requests = waitForRequest("\"method\":\"POST\",\"path\":\"me/saved\"");
    assertTrue(requests, requests.contains("\"method\":\"POST\",\"path\":\"me/saved\""));
    assertTrue(until(activity, () -> offers(activity, 1, R.string.feed_unsave_story)));
    assertTrue(offers(activity, 0, R.string.feed_save_story));

    menuOf(activity, 1);
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(activity, R.string.feed_unsave_story));
    requests = waitForRequest("\"method\":\"DELETE\",\"path\":\"me/saved\"");
    assertTrue(requests, requests.contains("\"method\":\"DELETE\",\"path\":\"me/saved\""));
    assertEquals(requests, 1,
        requests.split("\"method\":\"POST\",\"path\":\"me/saved\"", -1).length - 1);
    assertTrue(until(activity, () -> offers(activity, 1, R.string.feed_save_story)));
  }

  /**
   * A timeline opened again without a change is served from its caches, without asking the
   * server; after a Save there it asks again, and the menu offers Unsave as the server's answer has.
   */
  @Test
  public void aSaveShowsOnTheTimelineOpenedAgainWhichAsksTheServerOnlyAfterAChange()
      throws Exception {
    String notSaved = ",\"save_info\":{\"viewer_save_state\":\"NOT_SAVED\"}";
    openTimeline("42", "Jamie Doe", ownStory("931", notSaved), ownStory("932", notSaved));
    back();
    FbChromeActivity timeline =
        openTimeline("42", "Jamie Doe", ownStory("931", notSaved), ownStory("932", notSaved));
    assertFalse(standIn.send("GET", "/_requests", null).contains(FIRST_UNITS));

    menuOf(timeline, 1);
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(timeline, R.string.feed_save_story));
    assertTrue(until(timeline, () -> offers(timeline, 1, R.string.feed_unsave_story)));
    back();
    FbChromeActivity activity = openTimeline("42", "Jamie Doe", ownStory("931", notSaved),
        ownStory("932", ",\"save_info\":{\"viewer_save_state\":\"SAVED\"}"));
    assertTrue(standIn.send("GET", "/_requests", null).contains(FIRST_UNITS));
    assertTrue(offers(activity, 1, R.string.feed_unsave_story));
    assertTrue(offers(activity, 0, R.string.feed_save_story));
  }

  /**
   * The viewer's own timeline, opened from the news feed with a finger on the viewer's picture:
   * two stories deleted there and one saved are gone from the feed, and saved there, once back on
   * it; the one whose delete the server refuses stays on both.
   */
  @Test
  public void deletesAndASaveOnTheTimelineOpenedFromTheFeedShowOnTheFeedAfterBack()
      throws Exception {
    standIn.send("POST", "/911", "message=Post+911");
    standIn.send("POST", "/912", "message=Post+912");
    String more =
        ",\"can_viewer_delete\":true,\"save_info\":{\"viewer_save_state\":\"NOT_SAVED\"}";
    String[] stories = {ownStory("911", more), ownStory("912", more), ownStory("913", more)};
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":"
        + "[{\"cursor\":\"c1\",\"node\":" + String.join("},{\"cursor\":\"c1\",\"node\":", stories)
        + "}],\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");
    ActivityController<FbChromeActivity> feed = Robolectric.buildActivity(FbChromeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
            .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
                FragmentConstants.nativeNewsFeedFragmentType)).setup();
    openScreens.add(feed);
    FbChromeActivity feedScreen = feed.get();
    assertTrue(texts(feedScreen), until(feedScreen, () -> texts(feedScreen).contains("|Post 9")));
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext", "{\"node\":{\"__type__\":"
        + "{\"name\":\"User\"},\"id\":\"42\",\"name\":\"Jamie Doe\"}}");
    FingerTap.tap(shown(feedScreen, R.id.feed_story_header_photo, 0));
    Intent opened = Shadows.shadowOf(feedScreen).getNextStartedActivity();
    feed.pause().stop();
    FbChromeActivity timeline = openTimeline(opened, stories);

    delete(timeline, 0, DialogInterface.BUTTON_POSITIVE);
    assertTrue(texts(timeline), until(timeline, () -> !texts(timeline).contains("|Post 911|")));
    delete(timeline, 0, DialogInterface.BUTTON_POSITIVE);
    // The stand-in keeps no post 913: its delete is refused and it comes back.
    delete(timeline, 0, DialogInterface.BUTTON_POSITIVE);
    String requests = waitForRequest("\"method\":\"DELETE\",\"path\":\"913\"");
    assertTrue(requests, requests.contains("\"method\":\"DELETE\",\"path\":\"912\""));
    assertTrue(until(timeline, () -> ShadowToast.shownToastCount() > 0));
    assertTrue(texts(timeline), until(timeline, () -> texts(timeline).contains("|Post 913|")));
    menuOf(timeline, 0);
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(timeline, R.string.feed_save_story));
    assertTrue(until(timeline, () -> offers(timeline, 0, R.string.feed_unsave_story)));

    openScreens.remove(openScreens.size() - 1).pause().stop().destroy();
    feed.restart().resume();
    assertTrue(until(feedScreen, () -> !texts(feedScreen).contains("|Post 912|")));
    String shown = texts(feedScreen);
    assertTrue(shown, shown.contains("|Post 913|") && !shown.contains("|Post 911|"));
    assertTrue(offers(feedScreen, 0, R.string.feed_unsave_story));
    requests = standIn.send("GET", "/_requests", null);
    assertEquals(requests, 3, requests.split("\"method\":\"DELETE\"", -1).length - 1);
    assertEquals(requests, 1, requests.split("\"path\":\"me/saved\"", -1).length - 1);
  }

  /**
   * Hide Post on two stories sends each hide and each gives way to its hidden row; a refused hide
   * shows its story again with a message; the timeline opened again asks the server.
   */
  @Test
  public void hideSendsItAndTheStoryGivesWayToItsHiddenRowAndARefusedOneShowsAgain()
      throws Exception {
    String[] stories = {ownStory("941", ",\"hideable_token\":\"tt941\""),
        ownStory("942", ",\"hideable_token\":\"tt942\""),
        ownStory("943", ",\"hideable_token\":\"tt943\"")};
    FbChromeActivity activity = openTimeline("42", "Jamie Doe", stories);
    String hidden = "|" + activity.getString(R.string.hidden_story_view_text) + "|";
    hide(activity, "tt941");
    assertTrue(texts(activity), until(activity, () -> !texts(activity).contains("|Post 941|")
        && texts(activity).contains(hidden) && texts(activity).contains("|Post 942|")));
    hide(activity, "tt942");
    assertTrue(texts(activity), until(activity, () -> !texts(activity).contains("|Post 942|")
        && texts(activity).indexOf(hidden) < texts(activity).lastIndexOf(hidden)
        && texts(activity).contains("|Post 943|")));

    standIn.send("POST", "/me/hidden_units?error_code=368&error_msg=Blocked", null);
    hide(activity, "tt943");
    assertTrue(until(activity, () -> ShadowToast.shownToastCount() > 0));
    assertEquals(activity.getString(R.string.feed_hide_story_error),
        ShadowToast.getTextOfLatestToast());
    assertTrue(texts(activity), until(activity, () -> texts(activity).contains("|Post 943|")));
    back();
    openTimeline("42", "Jamie Doe", stories);
    assertTrue(standIn.send("GET", "/_requests", null).contains(FIRST_UNITS));
  }

  /** Hide Post on the first story that shows its menu button; the hide of its token is sent. */
  private static void hide(FbChromeActivity activity, String token) throws Exception {
    menuOf(activity, 0);
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(activity, R.string.feed_hide_story));
    String requests = waitForRequest("\"hideable_token\":\"" + token + "\"");
    assertTrue(requests, requests.contains("\"hideable_token\":\"" + token + "\""));
  }

  /**
   * The own timeline's menu offers the server's Remove tag and Hide from timeline by their titles
   * (another's timeline no Hide from timeline); Hide from timeline is sent and the story leaves.
   * On another's timeline a story whose only action is Hide from timeline gets the menu of a story
   * without actions, whose Hide Post is sent; one that may be untagged gets no Hide Post.
   */
  @Test
  public void theServersUntagAndHideFromTimelineAreOfferedAndHideFromTimelineIsSent()
      throws Exception {
    String story = ownStory("951", ",\"hideable_token\":\"nf951\",\"negative_feedback_actions\":"
        + "{\"edges\":[{\"node\":{\"negative_feedback_action_type\":\"UNTAG\",\"title\":"
        + "{\"text\":\"Remove tag\"}}},{\"node\":{\"negative_feedback_action_type\":"
        + "\"HIDE_FROM_TIMELINE\",\"title\":{\"text\":\"Hide from timeline\"}}}]}");
    FbChromeActivity activity = openTimeline("42", "Jamie Doe", story, ownStory("952", ""));
    List<String> items = menuOf(activity, 0);
    assertTrue(items.toString(), items.contains("Remove tag"));
    ArrayList<View> hide = new ArrayList<View>();
    FingerTap.layOut(NewsFeedStoryHeaderTest.findMenuList()).findViewsWithText(hide,
        "Hide from timeline", View.FIND_VIEWS_WITH_TEXT);
    FingerTap.tap(hide.get(0));
    String sent = "\"negative_feedback_token\":\"nf951\",\"negative_feedback_action_type\":"
        + "\"HIDE_FROM_TIMELINE\"";
    assertTrue(waitForRequest(sent), waitForRequest(sent).contains(sent));
    assertTrue(texts(activity), until(activity, () -> !texts(activity).contains("|Post 951|")
        && texts(activity).contains("|Post 952|")));

    String onlyHideFromTimeline = ownStory("953", ",\"hideable_token\":\"tt953\","
        + "\"negative_feedback_actions\":{\"edges\":[{\"node\":{\"negative_feedback_action_type\":"
        + "\"HIDE_FROM_TIMELINE\",\"title\":{\"text\":\"Hide from timeline\"}}}]}");
    FbChromeActivity other = openTimeline("4321", "Ada Lane",
        ownStory("954", ",\"hideable_token\":\"tt954\""), onlyHideFromTimeline);
    String hidePost = other.getString(R.string.feed_hide_story);
    items = menuOf(other, 0);
    closeMenu();
    assertEquals(items, menuOf(other, 1));
    assertTrue(items.toString(), items.contains(hidePost));
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(other, R.string.feed_hide_story));
    assertTrue(waitForRequest("\"hideable_token\":\"tt953\"").contains("tt953"));

    items = menuOf(openTimeline("4321", "Ada Lane", story), 0);
    assertTrue(items.toString(), items.contains("Remove tag")
        && !items.contains("Hide from timeline") && !items.contains(hidePost));
  }

  @Test
  public void editPrivacyOpensTheStorysAudiencePicker() throws Exception {
    FbChromeActivity activity = openTimeline("42", "Jamie Doe", ownStory("961",
        ",\"can_viewer_edit_post_privacy\":true,\"privacy_scope\":{\"label\":\"Public\"}"));
    menuOf(activity, 0);
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(activity, R.string.feed_edit_privacy));

    Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(EditPrivacyActivity.class.getName(),
        opened == null ? null : opened.getComponent().getClassName());
  }

  @Test
  public void likePageIsSentAndShownLikedAndARefusedLikeIsPutBack() throws Exception {
    standIn.send("POST", "/88/likes?error_code=368&error_msg=Blocked", null);
    FbChromeActivity activity =
        openTimeline("4321", "Ada Lane", pageStory("906", "87"), pageStory("907", "88"));
    assertFalse(likePage(activity, 0).isSelected());

    FingerTap.tap(likePage(activity, 0));
    String requests = waitForRequest("\"method\":\"POST\",\"path\":\"87/likes\"");
    assertTrue(requests, requests.contains("\"method\":\"POST\",\"path\":\"87/likes\""));
    assertTrue(until(activity, () -> likePage(activity, 0).isSelected()));

    // The server refuses the other page's like: its story is put back as it was.
    FingerTap.tap(likePage(activity, 1));
    requests = waitForRequest("\"method\":\"POST\",\"path\":\"88/likes\"");
    assertTrue(requests, requests.contains("\"method\":\"POST\",\"path\":\"88/likes\""));
    assertTrue(until(activity, () -> !likePage(activity, 1).isSelected()));
    assertTrue(likePage(activity, 0).isSelected());
  }

  private static View likePage(FbChromeActivity activity, int story) {
    return shown(activity, R.id.feed_story_header_like_page_button, story);
  }
}
