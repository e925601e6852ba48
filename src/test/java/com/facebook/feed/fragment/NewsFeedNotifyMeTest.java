/*
 * Runs two menu actions in the live app against a local server process, then polls that server to
 * confirm each request arrived. The first enables the notify-me gatekeeper, opens the feed on one
 * story, and chooses "Turn on notifications" from that story's menu. It checks that the fragment's
 * feed unit collection marks the story subscribed and that the server holds its subscribers. The
 * second opens a story permalink through the URI mapper, taps the story's menu button, chooses
 * "Save", and waits for the saved item on the server. Before each test, process-wide state left by
 * earlier tests is reset; menus are reached with helpers from NewsFeedStoryHeaderTest.
 */
package com.facebook.feed.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.content.event.FbEventBus;
import com.facebook.feed.menu.PermalinkFeedStoryMenuHelper;
import com.facebook.feed.ui.StoryContentView;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.FeedEventSubscriber;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.gk.GkPrefKeys;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.testing.FingerTap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Turn on notifications" chosen in the menu of a story of the running news feed: the feed's
 * notify-me controller finds the story, and the subscription goes to the server. "Save" chosen
 * with a finger in the menu of a story's permalink sends the story to the viewer's saved items.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedNotifyMeTest {
  /**
   * Shared by both tests and started once for the class.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping, so later classes do not inherit a URL to a stopped process.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * The feed event bus is one for the process: the notify-me subscribers of feeds that earlier
   * tests left open are taken off it, as their fragments would on pause. The permalink menu helper
   * made outside an activity is kept for the process too: the one of an earlier test's app, which
   * sends to that test's stand-in, is dropped.
   */
  @Before
  @SuppressWarnings("unchecked")
  public void noFeedsLeftOpen() throws Exception {
    // "fallbackInstance" is a static field, so setting it with a null owner clears it for the
    // whole process.
    Field menuHelper = PermalinkFeedStoryMenuHelper.class.getDeclaredField("fallbackInstance");
    menuHelper.setAccessible(true);
    menuHelper.set(null, null);
    // A null bus is taken to mean no feed has run yet, so there are no subscribers to remove.
    FeedEventBus bus = FeedEventBus.getInstance(null);
    if (bus == null) {
      return;
    }
    // The bus's private map from event class to subscriber list is read by reflection, because
    // only the SetNotifyMeEvent subscribers are to be removed.
    Field field = FbEventBus.class.getDeclaredField("subscribersByEventClass");
    field.setAccessible(true);
    List<FeedEventSubscriber> left = ((Map<Class<?>, List<FeedEventSubscriber>>) field.get(bus))
        .get(UfiEvents.SetNotifyMeEvent.class);
    if (left != null) {
      // Iterates over a copy, since unregister can change the very list being walked.
      for (FeedEventSubscriber subscriber : new ArrayList<FeedEventSubscriber>(left)) {
        bus.unregister(subscriber);
      }
    }
  }

  @Test
  public void notifyMeFromTheStoryMenuIsSent() throws Exception {
    // The story has id s5, cache id k5 and post id p5. The menu is opened by the cache id, and the
    // server path polled later uses the story id.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c5\",\"sort_key\":\"1\",\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s5\",\"cache_id\":\"k5\",\"legacy_api_story_id\":\"p5\","
        + "\"tracking\":\"t5\",\"creation_time\":1000,"
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"feedback\":{\"id\":\"f5\",\"legacy_api_post_id\":\"p5\",\"can_viewer_like\":true},"
        + "\"message\":{\"text\":\"Tell me more\"}}}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c5\"}}}}");
    // Committed before the activity is built, so the story menu offers the notify-me item.
    FbInjector.get(RuntimeEnvironment.getApplication())
        .getInstance(FbSharedPreferences.class)
        .edit()
        .putBoolean(GkPrefKeys.forGatekeeper("fb4a_notify_me"), true)
        .commit();

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    ActivityController<FbChromeActivity> controller =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    FbChromeActivity activity = controller.get();
    ListView list = (ListView) activity.findViewById(R.id.news_feed_list);
    // Up to 150 rounds of 20 ms, until the list has a row beyond its headers.
    for (int i = 0; i < 150 && list.getCount() <= list.getHeaderViewsCount(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    NewsFeedFragment fragment = null;
    // The last NewsFeedFragment the manager holds is kept; the assertion below fails if there is
    // none.
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof NewsFeedFragment) {
        fragment = (NewsFeedFragment) f;
      }
    }
    assertNotNull(fragment);

    // The story's menu, opened with a finger on the menu button of the row the feed draws.
    NewsFeedStoryHeaderTest.menuOf(activity.getWindow().getDecorView(), "k5");
    // The menu must already be open: menuItem looks up the shown item by its string resource in
    // the activity.
    FingerTap.tap(
        NewsFeedStoryHeaderTest.menuItem(activity, R.string.feed_turn_on_notifications));

    // The feed shows the story as subscribed, and the subscription reaches the server.
    assertTrue(fragment.feedUnitCollection.getStoryByCacheId("k5").getFeedback()
        .getIsViewerSubscribed());
    // Up to 150 rounds. The looper is idled so the app's request can run, and an IOException from
    // send counts as "not stored yet".
    String kept = null;
    for (int i = 0; i < 150 && kept == null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      try {
        kept = standIn.send("GET", "/s5/subscribers", null);
      } catch (java.io.IOException notYet) {
        kept = null;
      }
    }
    assertNotNull(kept);
    // Tearing down the activity keeps it from living on into the next test, while @Before removes
    // the subscribers it registered.
    controller.pause().stop().destroy();
  }

  @Test
  public void saveFromAStorysMenuGoesToTheViewersSavedItems() throws Exception {
    // The same URL is the key of the stored query answer and the permalink's url parameter, so the
    // two must match.
    String url = "https://example.com/4/posts/6";
    // The answer is keyed by the story's URL; save state NOT_SAVED is the state the app starts
    // from.
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery", "{\"" + url + "\":{\"__type__\":"
        + "{\"name\":\"Story\"},\"id\":\"s6\",\"cache_id\":\"k6\",\"url\":\"" + url + "\","
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"message\":{\"text\":\"Keep this\"},"
        + "\"save_info\":{\"viewer_save_state\":\"NOT_SAVED\"}}}");
    // Uri.encode escapes the URL's colon and slashes, so the whole URL stays inside the url query
    // parameter.
    Intent intent = DefaultUriIntentMapper.getInstance(
            FbInjector.get(RuntimeEnvironment.getApplication()))
        .getIntentForUri(RuntimeEnvironment.getApplication(),
            "fb://permalink/?url=" + Uri.encode(url));
    ActivityController<FbChromeActivity> controller =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    View screen = controller.get().getWindow().getDecorView();
    ArrayList<View> shown = new ArrayList<View>();
    // Up to 500 rounds of 20 ms, laying out the whole screen each time, until some view's text
    // holds "Keep this".
    for (int i = 0; i < 500 && shown.isEmpty(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      FingerTap.layOut(screen).findViewsWithText(shown, "Keep this", View.FIND_VIEWS_WITH_TEXT);
    }
    // The first matching view's parent is cast to StoryContentView, so a different hierarchy fails
    // here with a ClassCastException.
    FingerTap.tap(((StoryContentView) shown.get(0).getParent()).getDefaultMenuButton());
    FingerTap.tap(NewsFeedStoryHeaderTest.menuItem(controller.get(), R.string.feed_save_story));

    String kept = null;
    // Polls up to 500 rounds for the viewer's saved items, treating an IOException as "not there
    // yet".
    for (int i = 0; i < 500 && kept == null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      try {
        kept = standIn.send("GET", "/me/saved", null);
      } catch (java.io.IOException notYet) {
        kept = null;
      }
    }
    // String.valueOf turns a null answer into "null", so the assertion fails cleanly instead of
    // throwing.
    assertTrue(String.valueOf(kept), String.valueOf(kept).contains("\"item_id\":\"s6\""));
    // Tearing down the activity keeps it from living on into later tests in the run.
    controller.pause().stop().destroy();
  }
}
