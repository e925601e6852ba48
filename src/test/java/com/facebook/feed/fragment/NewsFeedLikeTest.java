/*
 * Serves a one-story feed whose feedback allows liking, then taps the story's footer Like in the
 * running app. It waits for the row to be redrawn with "Unlike", then polls the local server until
 * a like for post p2 is stored. Finally it checks that the row still shows "Unlike" after the app
 * handles the server's reply. The server URL goes into the system property before the activity
 * starts and is cleared after the class.
 */
package com.facebook.feed.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * Like on a story of the news feed, tapped in the app as it runs: the feed's like subscriber
 * finds the story in the feed, the story is drawn again as liked by the signed-in viewer, and the
 * like goes to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedLikeTest {
  /**
   * Started in startStandIn before the app starts, and stopped after the class.
   */
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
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

  @Test
  public void tappingLikeShowsTheStoryLiked() throws Exception {
    // The story's cache id is k2 and its legacy post id is p2. The /p2/likes path polled below
    // uses that post id.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c2\",\"sort_key\":\"1\",\"node\":{\"__type__\":{\"name\":\"Story\"},"
        + "\"id\":\"s2\",\"cache_id\":\"k2\",\"creation_time\":1000,"
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"feedback\":{\"id\":\"f2\",\"legacy_api_post_id\":\"p2\",\"can_viewer_like\":true,"
        + "\"can_viewer_comment\":true,\"likers\":{\"count\":3}},"
        + "\"message\":{\"text\":\"Hello from the feed\"}}}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c2\"}}}}");

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
        FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.news_feed_list);
    assertNotNull(list);
    // Up to 150 rounds of 20 ms, until the list holds a row beyond its headers.
    for (int i = 0; i < 150 && list.getCount() <= list.getHeaderViewsCount(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // The list must be laid out, or it has no row children for findViewById to search. The first
    // view with the footer-like id is taken.
    layOut(list);
    View like = list.findViewById(R.id.feed_story_footer_like);
    assertNotNull(like);
    // The app's start signed the viewer in.

    like.performClick();
    String shown = "";
    // Up to 50 rounds. The text is rebuilt from scratch each round, so only the current drawing is
    // checked.
    for (int i = 0; i < 50 && !shown.contains("|Unlike|"); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      layOut(list);
      StringBuilder texts = new StringBuilder();
      for (int j = list.getHeaderViewsCount(); j < list.getChildCount(); j++) {
        collectTexts(list.getChildAt(j), texts);
      }
      shown = texts.toString();
    }
    assertTrue(shown, shown.contains("|Unlike|"));

    // The server is told (a like of the post), and the story stays liked after its answer.
    String kept = null;
    // Up to 100 rounds of 20 ms. An IOException from send is taken as "not stored yet" and
    // retried, and kept stays null if the like never arrives.
    for (int i = 0; i < 100 && kept == null; i++) {
      Thread.sleep(20);
      try {
        kept = standIn.send("GET", "/p2/likes", null);
      } catch (java.io.IOException notYet) {
        kept = null;
      }
    }
    assertNotNull(kept);
    // The pause and looper idle let the app handle the server's answer before the row is read
    // again.
    Thread.sleep(100);
    ShadowLooper.idleMainLooper();
    layOut(list);
    StringBuilder texts = new StringBuilder();
    for (int j = list.getHeaderViewsCount(); j < list.getChildCount(); j++) {
      collectTexts(list.getChildAt(j), texts);
    }
    assertTrue(texts.toString(), texts.toString().contains("|Unlike|"));
  }

  /**
   * The same 1080 by 4000 layout as before, so every row of the story becomes a child.
   */
  private static void layOut(ListView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
  }

  /**
   * Appends each TextView's text between bars, walking every descendant in order.
   */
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
