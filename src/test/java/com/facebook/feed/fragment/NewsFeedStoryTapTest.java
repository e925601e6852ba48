/*
 * Taps story views in the news feed, run in a Robolectric activity against the standIn server.
 * feed primes the single feed page with one edge. openFeed starts the activity, waits for rows and
 * lays the list out, and then the tests click a header or a like button. The permalink test starts
 * a second activity from the intent the header fired and polls its text through findList, layOut
 * and texts. The like test polls the standIn until the inner story's like can be read back.
 */
package com.facebook.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.feed.ui.permalink.StoryPermalinkFragment;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.user.model.User;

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
 * Taps on the stories of the running news feed: a story's header opens its permalink link
 * (fb://permalink/?url=...), which the app's link mapping turns into the story permalink screen,
 * which fetches and shows the story; like on a story shown inside another one (a substory) finds
 * it through its parent's id and is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedStoryTapTest {
  /**
   * Shared by both tests; it is created in startStandIn and stopped in stopStandIn.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set before any activity is built so the app's requests reach the standIn. stopStandIn clears
    // it.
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
   * Actor JSON for both the outer and inner stories. It is spliced between other keys, so it
   * carries no leading or trailing comma.
   */
  private static final String ACTOR =
      "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}]";

  @Test
  public void tappingAStoryOpensItsPermalinkScreen() throws Exception {
    String story = "{\"__type__\":{\"name\":\"Story\"},\"id\":\"s5\",\"cache_id\":\"k5\","
        + "\"creation_time\":1000,\"url\":\"https://example.com/4/posts/5\"," + ACTOR + ","
        + "\"feedback\":{\"id\":\"f5\",\"legacy_api_post_id\":\"p5\",\"can_viewer_like\":true},"
        + "\"message\":{\"text\":\"A story to open\"}}";
    // feed takes a whole edge, so the caller writes the cursor, the sort_key and the node.
    feed("{\"cursor\":\"c5\",\"sort_key\":\"1\",\"node\":" + story + "}");
    // The permalink fetches the story by the key its link carries, the story's url.
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery",
        "{\"https://example.com/4/posts/5\":" + story + "}");
    ActivityController<FbChromeActivity> feedController = openFeed();
    FbChromeActivity feed = feedController.get();
    ListView list = (ListView) feed.findViewById(R.id.news_feed_list);

    // Climbs from the title's parent to the first ancestor with a click listener; that view
    // receives the header tap.
    View header = (View) list.findViewById(R.id.feed_story_header_title).getParent();
    while (!header.hasOnClickListeners()) {
      header = (View) header.getParent();
    }
    header.performClick();
    Intent opened = shadowOf(feed).getNextStartedActivity();
    assertNotNull(opened);
    // -1 is returned when the extra is absent, so a missing fragment type fails the compare.
    assertEquals(FragmentConstants.nativePermalinkFragmentType,
        opened.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
    assertEquals("https://example.com/4/posts/5", opened.getStringExtra("url"));

    // Built from the intent the header fired, so the permalink screen opens with the same fragment
    // type and url.
    ActivityController<FbChromeActivity> permalinkController =
        Robolectric.buildActivity(FbChromeActivity.class, opened).setup();
    FbChromeActivity permalink = permalinkController.get();
    String shown = "";
    // Polls up to 500 rounds of 20 ms. Each round lays out any ListView in the window, because its
    // rows, and so the story's text, only exist after layout.
    for (int i = 0; i < 500 && !shown.contains("|A story to open|"); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      ListView storyList = findList(permalink.getWindow().getDecorView());
      if (storyList != null) {
        layOut(storyList);
      }
      shown = texts(permalink.getWindow().getDecorView());
    }
    boolean isPermalink = false;
    for (Fragment f : permalink.getSupportFragmentManager().getFragments()) {
      // Passes if any of the activity's fragments is a StoryPermalinkFragment.
      isPermalink |= f instanceof StoryPermalinkFragment;
    }
    assertTrue(isPermalink);
    assertTrue(shown, shown.contains("|A story to open|"));
    // Tears down the permalink first and then the feed, the reverse of the order in which they
    // were opened.
    permalinkController.pause().stop().destroy();
    feedController.pause().stop().destroy();
  }

  @Test
  public void likeOnASubstoryIsSent() throws Exception {
    // Only the substory s3 carries feedback, with post p3, whose likes are read back below.
    feed("{\"cursor\":\"c1\",\"sort_key\":\"1\",\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s1\",\"cache_id\":\"k1\",\"creation_time\":1000," + ACTOR + ","
        + "\"title\":{\"text\":\"Ann posted twice\"},\"all_substories\":{\"count\":1,\"nodes\":["
        + "{\"__type__\":{\"name\":\"Story\"},\"id\":\"s3\",\"cache_id\":\"k3\","
        + "\"creation_time\":1000," + ACTOR + ",\"feedback\":{\"id\":\"f3\","
        + "\"legacy_api_post_id\":\"p3\",\"can_viewer_like\":true,\"likers\":{\"count\":0}},"
        + "\"message\":{\"text\":\"The inner story\"}}]}}}");
    ActivityController<FbChromeActivity> controller = openFeed();
    FbChromeActivity activity = controller.get();
    ListView list = (ListView) activity.findViewById(R.id.news_feed_list);
    // findViewById returns the first matching view among the list's laid-out rows.
    View like = list.findViewById(R.id.feed_story_footer_like);
    assertNotNull(like);
    // The app's start signed the viewer in.

    like.performClick();
    // The feed finds the substory through its parent's id and sends its like.
    String kept = null;
    // Up to 200 rounds of 20 ms. A read that throws IOException counts as not sent yet, and the
    // loop tries again.
    for (int i = 0; i < 200 && kept == null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      try {
        kept = standIn.send("GET", "/p3/likes", null);
      } catch (java.io.IOException notYet) {
        kept = null;
      }
    }
    // Still null here means the polling ran out without a readable like.
    assertNotNull(kept);
    controller.pause().stop().destroy();
  }

  private static void feed(String edge) throws Exception {
    // Puts edge as the only entry of edges, on a page with no next page.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + edge + "],\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c\"}}}}");
  }

  private static ActivityController<FbChromeActivity> openFeed() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    ActivityController<FbChromeActivity> controller =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    ListView list = (ListView) controller.get().findViewById(R.id.news_feed_list);
    // Up to 150 rounds of 20 ms, about 3 seconds, for a row past the headers. The main looper runs
    // each round.
    for (int i = 0; i < 150 && list.getCount() <= list.getHeaderViewsCount(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // Laid out so the rows exist as views that the tests can find by id.
    layOut(list);
    return controller;
  }

  /**
   * EXACTLY specs of 1080 by 4000 pixels give a size that does not depend on the screen
   * Robolectric reports.
   */
  private static void layOut(ListView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
  }

  /**
   * Depth-first search for the first ListView, counting the given view itself. It returns null
   * while the permalink has no list yet.
   */
  private static ListView findList(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ListView found = findList(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Wraps each TextView's text in bars, so a check for |A story to open| matches only a whole
   * text.
   */
  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    collectTexts(view, out);
    return out.toString();
  }

  private static void collectTexts(View view, StringBuilder out) {
    if (view instanceof TextView) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
