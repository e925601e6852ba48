package com.facebook.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;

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
 * A story's comments: the Comment button of a feed story opens the story's permalink, which shows
 * the story's text with its links and the comments the server holds for it; a comment sent from
 * the permalink's reply box goes to the server and is shown once.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedCommentTest {
  /**
   * The same URL is the story's url in the JSON, the key of the single-story body and the
   * permalink parameter, so these must all agree.
   */
  private static final String URL = "https://example.com/4/posts/1";
  /**
   * Shared by both tests. It is started once before them and stopped once after.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // The null check covers a constructor that threw in startStandIn.
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * comments is spliced into the feedback object just before its closing brace, so callers pass ""
   * or text starting with a comma. The message range (offset 11, length 10) marks the last ten
   * characters of the 21-character message as a user mention.
   */
  private static String story(String comments) {
    return "{\"__type__\":{\"name\":\"Story\"},\"id\":\"s1\",\"cache_id\":\"k1\","
        + "\"creation_time\":1000,\"url\":\"" + URL + "\","
        + "\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"message\":{\"text\":\"Lunch with Leo Brandt\",\"ranges\":[{\"offset\":11,"
        + "\"length\":10,\"entity\":{\"__type__\":{\"name\":\"User\"},\"id\":\"9\","
        + "\"name\":\"Leo Brandt\"}}]},\"feedback\":{\"id\":\"f1\","
        + "\"legacy_api_post_id\":\"p1\",\"can_viewer_like\":true,\"can_viewer_comment\":true"
        + comments + "}}";
  }

  /**
   * Builds a comment node whose body text is what the tests look for between bars.
   */
  private static String comment(String id, String text) {
    return "{\"__type__\":{\"name\":\"Comment\"},\"id\":\"" + id + "\",\"created_time\":1001,"
        + "\"body\":{\"text\":\"" + text + "\"},"
        + "\"author\":{\"__type__\":{\"name\":\"User\"},\"id\":\"8\",\"name\":\"Cleo\"}}";
  }

  @Test
  public void theCommentButtonOpensTheStoryWithItsComments() throws Exception {
    // The feed query returns one story without comments and no next page.
    standIn.send("PUT", "/graphql/NewsFeedQueryDepth3", "{\"viewer\":{\"news_feed\":{\"edges\":["
        + "{\"cursor\":\"c1\",\"sort_key\":\"1\",\"node\":" + story("") + "}],"
        + "\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"c1\"}}}}");
    // The single-story body is keyed by the story URL and carries two comments, which only the
    // permalink should show.
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery", "{\"" + URL + "\":" + story(
        ",\"comments\":{\"count\":2,\"nodes\":[" + comment("c1", "Have fun") + ","
            + comment("c2", "Say hi") + "]}") + "}");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    ActivityController<FbChromeActivity> feed =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    ListView list = (ListView) feed.get().findViewById(R.id.news_feed_list);
    // Waits up to 150 × 20 ms, about 3 s, until the list holds a row beyond its headers, meaning
    // the story has loaded.
    for (int i = 0; i < 150 && list.getCount() <= list.getHeaderViewsCount(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // Lays the list out so its rows, and the footer's comment button, exist as views that can be
    // found.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);

    // Clicking the button is expected to start an activity, which the shadow records instead of
    // launching.
    list.findViewById(R.id.feed_story_footer_comment).performClick();
    Intent opened = shadowOf(feed.get()).getNextStartedActivity();
    assertNotNull(opened);
    // The wait ends on the second comment's text, so both comments should be shown by then.
    ActivityController<FbChromeActivity> permalink = openAndWait(opened, "|Say hi|");

    String shown = texts(permalink.get().getWindow().getDecorView());
    // The bracketed part shows that the mention range became a clickable span over the mentioned
    // name.
    assertTrue(shown, shown.contains("|Lunch with Leo Brandt|[link Leo Brandt]"));
    assertTrue(shown, shown.contains("|Have fun|"));
    assertTrue(shown, shown.contains("|Say hi|"));
    // Both controllers are torn down so their activities don't outlive the test.
    permalink.pause().stop().destroy();
    feed.pause().stop().destroy();
  }

  @Test
  public void aCommentSentFromThePermalinkReachesTheServerAndShowsOnce() throws Exception {
    // Only the single-story body is needed, because the permalink is opened without going through
    // the feed.
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery", "{\"" + URL + "\":" + story("") + "}");
    // Maps a permalink URI carrying the encoded story URL to an intent, the way a link into the
    // app would be resolved.
    Intent intent = DefaultUriIntentMapper.getInstance(
            FbInjector.get(RuntimeEnvironment.getApplication()))
        .getIntentForUri(RuntimeEnvironment.getApplication(),
            "fb://permalink/?url=" + Uri.encode(URL));
    ActivityController<FbChromeActivity> permalink =
        openAndWait(intent, "|Lunch with Leo Brandt|");
    View screen = permalink.get().getWindow().getDecorView();

    ((TextView) screen.findViewById(R.id.permalink_add_reply_text_field)).setText("Seeya");
    screen.findViewById(R.id.commenter_send_button).performClick();
    String requests = "";
    for (int i = 0; i < 300 && !requests.contains("Seeya"); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    assertTrue(requests, requests.contains("Seeya"));
    // Lays out again so rows added after sending exist as views before they are read.
    layOut(screen);
    // The list of the story and its comments, without the reply box.
    String shown = texts(findList(screen));
    // Equal first and last positions mean the text occurs at most once. The next check rules out
    // the case where both are -1.
    assertEquals(shown, shown.indexOf("|Seeya|"), shown.lastIndexOf("|Seeya|"));
    assertTrue(shown, shown.contains("|Seeya|"));
    permalink.pause().stop().destroy();
  }

  /**
   * Builds and resumes an activity for the intent. It waits up to 500 × 20 ms, about 10 s, laying
   * out each time so new rows become views. It returns the controller even if the text never
   * appeared, leaving the caller's assertions to fail.
   */
  private static ActivityController<FbChromeActivity> openAndWait(Intent intent, String text)
      throws Exception {
    ActivityController<FbChromeActivity> controller =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    View screen = controller.get().getWindow().getDecorView();
    for (int i = 0; i < 500 && !texts(screen).contains(text); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      layOut(screen);
    }
    return controller;
  }

  /**
   * Measures and lays out the whole view at 1080 × 4000 px, so list rows are created for
   * everything loaded so far.
   */
  private static void layOut(View screen) {
    screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, 1080, 4000);
  }

  /**
   * Depth-first search that returns the first ListView found, checking each child subtree in
   * order, or null if there is none.
   */
  private static ListView findList(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView found = findList(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * Flattens a view tree into one string in depth-first order, so a text's position reflects where
   * its view sits in the tree.
   */
  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    collectTexts(view, out);
    return out.toString();
  }

  private static void collectTexts(View view, StringBuilder out) {
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      // The bars delimit each view's text, so a check like "|Say hi|" matches a whole text and not
      // part of a longer one.
      out.append('|').append(text).append('|');
      // Text that isn't Spanned has no spans, so it contributes no link entries.
      for (ClickableSpan link : text instanceof Spanned
          ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class)
          : new ClickableSpan[0]) {
        // Appends the text each clickable span covers; e.g. a span from 11 to 21 over a
        // 21-character message yields its last ten characters.
        out.append("[link ").append(text.subSequence(((Spanned) text).getSpanStart(link),
            ((Spanned) text).getSpanEnd(link))).append(']');
      }
    }
    // A TextView subclass that is also a ViewGroup would have its children read too.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
