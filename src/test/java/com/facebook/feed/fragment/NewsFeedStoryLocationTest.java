/*
 * Checks that a story's place can be changed from its menu in the news feed, run in a Robolectric
 * activity against the standIn server. Each test primes the standIn's answers and opens the feed
 * through openFeed, which also turns on the place-editing gatekeeper. It then taps a menu item
 * found by menuItem and polls with waitForChange until the fragment's feedUnitCollection holds a
 * different story object for the cache id. The standIn and the server URL system property are set
 * once and shared by both tests.
 */
package com.facebook.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.gk.GkPrefKeys;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.testing.FingerTap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A feed story's place changed from its menu: the location dialog edits it on the server,
 * refetches the story and the feed shows the story as the server now has it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedStoryLocationTest {
  /**
   * Shared by both tests. It is created in startStandIn and stopped in stopStandIn, so a test must
   * not stop it.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before any activity is built, so the app sends its HTTP requests to the standIn.
    // stopStandIn clears it again.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // If the constructor threw in startStandIn, the field was never assigned and is still null.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aPlaceAddedFromTheMenuShowsInTheFeedAtOnce() throws Exception {
    // Primes the refetch of story s7 with the story now carrying the Cafe place and a title. The
    // feed can only show that title after the edit's refetch.
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery", "{\"s7\":" + story("7", "Lunch",
        ",\"explicit_place\":{\"__type__\":{\"name\":\"Page\"},\"id\":\"99\",\"name\":\"Cafe\"}"
        + ",\"title\":{\"text\":\"Ann at Cafe\"}") + "}");
    // The feed's own copy of story 7 has no place, so any place shown afterwards must come from
    // the primed refetch.
    Feed feed = openFeed(story("7", "Lunch", ""));
    FingerTap.tap(menuItem(feed, "k7", R.string.feed_add_place_to_story));

    // The place picker answers with the place picked.
    Intent picker = shadowOf(feed.activity).getNextStartedActivityForResult().intent;
    // Place id 99 matches the primed story's explicit place, and the standIn's request log is
    // searched for that id below.
    FacebookPlace place = new FacebookPlace(99, "Cafe", null, 1.5, 2.5, 0, null);
    shadowOf(feed.activity).receiveResult(picker, Activity.RESULT_OK,
        new Intent().putExtra("extra_place", place));

    // If polling runs out, the unchanged story comes back with no place, and the next line fails.
    GraphQLStory shown = waitForChange(feed, "k7");
    assertEquals("Cafe", shown.getExplicitPlace().getName());
    // The edit request must have carried the picked place's id.
    assertTrue(standIn.send("GET", "/_requests", null).contains("\"place\":\"99\""));
    // Checks the drawn window as well as the model: the refetched title must appear as text in a
    // view.
    assertFalse(feed.textsShown("Ann at Cafe").isEmpty());
    // Tears the activity down so its fragment does not outlive the test.
    feed.controller.pause().stop().destroy();
  }

  @Test
  public void aPlaceRemovedOrARefusedEditFromTheMenu() throws Exception {
    // Both stories start with Park as their explicit, implicit and plain place.
    String placed = ",\"explicit_place\":{\"__type__\":{\"name\":\"Page\"},\"id\":\"98\","
        + "\"name\":\"Park\"},\"implicit_place\":{\"__type__\":{\"name\":\"Page\"},"
        + "\"id\":\"98\",\"name\":\"Park\"},\"place\":{\"__type__\":{\"name\":\"Page\"},"
        + "\"id\":\"98\",\"name\":\"Park\"}";
    // The refetch of s8 answers with no place at all, which is what the feed must show after the
    // removal.
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery", "{\"s8\":" + story("8", "Walk", "")
        + "}");
    // The server refuses the edit of the other story.
    standIn.send("POST", "/p9?error_code=100&error_msg=Not+now", null);
    // openFeed wraps its argument as the node of edge c1. So this string closes story 8 and that
    // edge, then opens edge c9 with story 9 as its node. openFeed supplies the final closing
    // brace.
    Feed feed = openFeed(story("8", "Walk", placed) + "},{\"cursor\":\"c9\",\"sort_key\":\"2\","
        + "\"node\":" + story("9", "Run", placed));

    FingerTap.tap(menuItem(feed, "k8", R.string.feed_remove_place_from_story));
    // The removal is followed by a refetch, and the refetched s8 has no explicit place.
    assertNull(waitForChange(feed, "k8").getExplicitPlace());
    // Reads back what the removal wrote to p8, the story's legacy_api_story_id, and expects place
    // set to 0 there.
    assertTrue(standIn.send("GET", "/p8", null).contains("\"place\":\"0\""));

    // Kept so that the next checks can compare by identity whether the refused edit replaced k9.
    GraphQLStory before = feed.fragment.feedUnitCollection.getStoryByCacheId("k9");
    FingerTap.tap(menuItem(feed, "k9", R.string.feed_remove_place_from_story));
    // Waits up to 500 rounds of 20 ms, about 10 seconds, for the dialog to close. Running the main
    // looper each round lets the failed request's callback run.
    for (int i = 0; i < 500 && feed.fragment.getFragmentManager()
        .findFragmentByTag("remove_location_dialog") != null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertNull(feed.fragment.getFragmentManager().findFragmentByTag("remove_location_dialog"));
    // The same object, not just an equal one: a refused edit must leave k9's cached story in
    // place.
    assertTrue(before == feed.fragment.feedUnitCollection.getStoryByCacheId("k9"));
    assertEquals("Park", before.getExplicitPlace().getName());
    feed.controller.pause().stop().destroy();
  }

  /**
   * Every id comes from n: story("7", ...) gives id s7, cache_id k7 and legacy_api_story_id p7.
   * The tests use these as the refetch key, the feed lookup key and the standIn path. more is
   * spliced in before the closing brace, so it must be empty or begin with a comma.
   */
  private static String story(String n, String text, String more) {
    return "{\"__type__\":{\"name\":\"Story\"},\"id\":\"s" + n + "\",\"cache_id\":\"k" + n
        + "\",\"legacy_api_story_id\":\"p" + n + "\",\"creation_time\":1000,"
        + "\"can_viewer_edit\":true,\"edit_history\":{\"count\":0},"
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"message\":{\"text\":\"" + text + "\"}" + more + "}";
  }

  /**
   * Holds what openFeed builds: the controller for teardown, the activity for results and views,
   * and the fragment for its story collection.
   */
  private static final class Feed {
    ActivityController<FbChromeActivity> controller;
    FbChromeActivity activity;
    NewsFeedFragment fragment;

    ArrayList<View> textsShown(String text) {
      ArrayList<View> shown = new ArrayList<View>();
      // Searches what FingerTap.layOut returns for the decor view. FIND_VIEWS_WITH_TEXT matches
      // views whose text contains text, ignoring case.
      FingerTap.layOut(activity.getWindow().getDecorView())
          .findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT);
      return shown;
    }
  }

  private static Feed openFeed(String stories) throws Exception {
    // stories becomes the node of the single edge c1; the second test's two-story string relies on
    // this wrapping.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c1\",\"sort_key\":\"1\",\"node\":" + stories + "}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");
    // Committed before the activity is built, because the feed begins loading during setup.
    FbInjector.get(RuntimeEnvironment.getApplication())
        .getInstance(FbSharedPreferences.class)
        .edit()
        .putBoolean(GkPrefKeys.forGatekeeper("android_feed_place_editing"), true)
        .commit();
    Feed feed = new Feed();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    feed.controller = Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    feed.activity = feed.controller.get();
    ListView list = (ListView) feed.activity.findViewById(R.id.news_feed_list);
    // Polls until the list has a row beyond its headers, at most 500 rounds of 20 ms. Each round
    // runs the main looper so the feed's load callbacks are delivered.
    for (int i = 0; i < 500 && list.getCount() <= list.getHeaderViewsCount(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // Keeps the last NewsFeedFragment found. The assert below fails the test if the activity hosts
    // none.
    for (Fragment f : feed.activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof NewsFeedFragment) {
        feed.fragment = (NewsFeedFragment) f;
      }
    }
    assertNotNull(feed.fragment);
    return feed;
  }

  /** The item of the story's menu, opened with a finger on its header row's menu button. */
  private static View menuItem(Feed feed, String cacheId, int title) throws Exception {
    NewsFeedStoryHeaderTest.menuOf(feed.activity.getWindow().getDecorView(), cacheId);
    return NewsFeedStoryHeaderTest.menuItem(feed.activity, title);
  }

  private static GraphQLStory waitForChange(Feed feed, String cacheId) throws Exception {
    // Returns the first object for cacheId that differs by identity from the one held at the call.
    // After 500 rounds of 20 ms it returns the original instead, so callers must check the result.
    GraphQLStory before = feed.fragment.feedUnitCollection.getStoryByCacheId(cacheId);
    GraphQLStory now = before;
    for (int i = 0; i < 500 && now == before; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      now = feed.fragment.feedUnitCollection.getStoryByCacheId(cacheId);
    }
    return now;
  }
}
