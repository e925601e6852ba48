package com.facebook.feed.ui.permalink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.content.event.FbEventBus;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.testing.FingerTap;

import java.lang.reflect.Field;
import java.util.Map;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * Likes on a story's permalink, opened by its link and tapped with a finger: the story's Like
 * goes to the server and the permalink shows it (Unlike, the viewer in the likers line), Unlike
 * takes it back; each comment's Like sends that comment's like and its row reads Unlike; a comment
 * the viewer may not like shows no Like; a like the server refuses puts the row back.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryPermalinkLikeTest {
  /**
   * Shared by every test in the class; started once before them and stopped after them.
   */
  private static StandInServerProcess standIn;
  /**
   * Set by openPermalink and closed after each test.
   */
  private ActivityController<FbChromeActivity> permalink;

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

  /** The feed event bus is kept for the process: subscribers an earlier app left are dropped. */
  @Before
  public void nothingLeftFromEarlierApps() throws Exception {
    // Clears the subscriber map for every event class at once, not for one class only.
    FeedEventBus bus = FeedEventBus.getInstance(null);
    if (bus != null) {
      Field field = FbEventBus.class.getDeclaredField("subscribersByEventClass");
      field.setAccessible(true);
      ((Map<?, ?>) field.get(bus)).clear();
    }
  }

  @After
  public void closePermalink() {
    // Null when a test failed before openPermalink built the activity.
    if (permalink != null) {
      permalink.pause().stop().destroy();
    }
  }

  @Test
  public void theStoryLikeIsSentAndShownWithTheViewerAmongTheLikers() throws Exception {
    // Story 1's feedback has legacy id p1, which is the path its like is posted to.
    View screen = openPermalink("1");

    FingerTap.tap(storyLike(screen));
    waitForRequest("\"method\":\"POST\",\"path\":\"p1/likes\"");
    // Once liked, the likers line switches to the viewer_likes_sentence served for the story.
    waitForText(screen, "|You and Ada Lane like this.|");
    waitForStoryLikeText(screen, "Unlike");

    // A second tap on the same button unlikes: it sends a DELETE on the same path, and the
    // sentence without the viewer returns.
    FingerTap.tap(storyLike(screen));
    waitForRequest("\"method\":\"DELETE\",\"path\":\"p1/likes\"");
    waitForText(screen, "|Ada Lane likes this.|");
    waitForStoryLikeText(screen, "Like");
  }

  @Test
  public void eachCommentLikeIsSentForItsCommentAndItsRowReadsUnlike() throws Exception {
    View screen = openPermalink("2");
    // The third comment has can_viewer_like false, so its Like is absent or hidden and commentLike
    // gives null.
    assertNull(commentLike(screen, "Not likable"));

    FingerTap.tap(commentLike(screen, "First!"));
    // A comment's like goes to cp plus its id, here cp2a for comment 2a.
    waitForRequest("\"method\":\"POST\",\"path\":\"cp2a/likes\"");
    waitForLikeText(screen, "First!", "Unlike");
    FingerTap.tap(commentLike(screen, "Nice one"));
    waitForRequest("\"method\":\"POST\",\"path\":\"cp2b/likes\"");
    waitForLikeText(screen, "Nice one", "Unlike");
    // Liking the second comment must leave the first comment's row unchanged.
    assertEquals("Unlike", commentLike(screen, "First!").getText().toString());

    FingerTap.tap(commentLike(screen, "First!"));
    waitForRequest("\"method\":\"DELETE\",\"path\":\"cp2a/likes\"");
    waitForLikeText(screen, "First!", "Like");
    // Likewise, unliking the first comment leaves the second one liked.
    assertEquals("Unlike", commentLike(screen, "Nice one").getText().toString());
  }

  @Test
  public void aRefusedLikePutsTheRowBack() throws Exception {
    // Sets up failures with the given error code and message for the story's like path and the
    // first comment's like path, before the permalink opens.
    standIn.send("POST", "/p3/likes?error_code=368&error_msg=Blocked", null);
    standIn.send("POST", "/cp3a/likes?error_code=368&error_msg=Blocked", null);
    // Empties the request log, so the setup calls above, which carry the same paths, are not
    // matched by waitForRequest as the app's own POSTs.
    standIn.send("DELETE", "/_requests", null);
    View screen = openPermalink("3");

    FingerTap.tap(storyLike(screen));
    waitForRequest("\"method\":\"POST\",\"path\":\"p3/likes\"");
    // The button must read Like again once the refusal comes back, and the likers line keeps the
    // sentence without the viewer.
    waitForStoryLikeText(screen, "Like");
    waitForText(screen, "|Ada Lane likes this.|");

    FingerTap.tap(commentLike(screen, "First!"));
    waitForRequest("\"method\":\"POST\",\"path\":\"cp3a/likes\"");
    waitForLikeText(screen, "First!", "Like");
  }

  /** Opens the permalink of story {@code n} by its link, waits for its comments; its screen. */
  private View openPermalink(String n) throws Exception {
    // n is appended to the link and to every id (s, k, f and p plus n), so each test's story has
    // its own link, cache entry and like path.
    String url = "https://example.com/4/posts/11" + n;
    // The likers count is 1 and there are three comments, of which only the first two may be liked
    // by the viewer.
    standIn.send("PUT", "/graphql/FetchSingleStoryQuery", "{\"" + url + "\":{\"__type__\":"
        + "{\"name\":\"Story\"},\"id\":\"s" + n + "\",\"cache_id\":\"k" + n + "\",\"url\":\""
        + url + "\",\"actors\":[{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"}],"
        + "\"message\":{\"text\":\"Lunch\"},\"feedback\":{\"id\":\"f" + n + "\","
        + "\"legacy_api_post_id\":\"p" + n + "\",\"can_viewer_like\":true,"
        + "\"can_viewer_comment\":true,\"likers\":{\"count\":1},"
        + "\"viewer_likes_sentence\":{\"text\":\"You and Ada Lane like this.\"},"
        + "\"viewer_does_not_like_sentence\":{\"text\":\"Ada Lane likes this.\"},"
        + "\"comments\":{\"count\":3,\"nodes\":[" + comment(n + "a", "First!", true) + ","
        + comment(n + "b", "Nice one", true) + "," + comment(n + "c", "Not likable", false)
        + "]}}}}");
    Intent intent = DefaultUriIntentMapper.getInstance(
            FbInjector.get(RuntimeEnvironment.getApplication()))
        .getIntentForUri(RuntimeEnvironment.getApplication(),
            "fb://permalink/?url=" + Uri.encode(url));
    permalink = Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    View screen = permalink.get().getWindow().getDecorView();
    // Waits until the last comment's text is shown before returning the screen.
    waitForText(screen, "|Not likable|");
    return screen;
  }

  /**
   * Builds one comment. Its id is c plus id, and its feedback's legacy id is cp plus id, which is
   * the path its like is posted to (cp2a/likes for id 2a).
   */
  private static String comment(String id, String text, boolean likable) {
    return "{\"__type__\":{\"name\":\"Comment\"},\"id\":\"c" + id + "\",\"created_time\":1001,"
        + "\"body\":{\"text\":\"" + text + "\"},"
        + "\"author\":{\"__type__\":{\"name\":\"User\"},\"id\":\"8\",\"name\":\"Cleo\"},"
        + "\"feedback\":{\"id\":\"cf" + id + "\",\"legacy_api_post_id\":\"cp" + id + "\","
        + "\"can_viewer_like\":" + likable + ",\"likers\":{\"count\":0}}}";
  }

  private static TextView storyLike(View screen) {
    // A fresh layout runs on each call, so a redrawn footer is found again.
    return (TextView) FingerTap.layOut(screen).findViewById(R.id.feed_story_footer_like);
  }

  /** The Like of the comment row that shows the text; null when it shows none. */
  private static TextView commentLike(View screen, String text) {
    // rowOf returns the first comment view whose texts include the whole text between bars.
    View row = rowOf(FingerTap.layOut(screen), text);
    View like = row == null ? null : row.findViewById(R.id.permalink_comment_like);
    // A Like that is present but not shown counts as none.
    return like != null && like.isShown() ? (TextView) like : null;
  }

  private static View rowOf(View view, String text) {
    // Only PermalinkCommentView rows can match, so the story's own texts never do.
    if (view instanceof PermalinkCommentView && texts(view).contains("|" + text + "|")) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = rowOf(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void waitForLikeText(View screen, String comment, String like) throws Exception {
    // commentLike must not give null here: a row without a shown Like throws NullPointerException
    // instead of waiting.
    for (int i = 0; i < 500 && !like.contentEquals(commentLike(screen, comment).getText()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(like, commentLike(screen, comment).getText().toString());
  }

  private static void waitForStoryLikeText(View screen, String like) throws Exception {
    // Polls the footer's Like text, up to 500 tries of 20 ms each.
    for (int i = 0; i < 500 && !like.contentEquals(storyLike(screen).getText()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(like, storyLike(screen).getText().toString());
  }

  private static void waitForText(View screen, String text) throws Exception {
    // Starts empty, so the screen is read at least once, after a first idle.
    String shown = "";
    for (int i = 0; i < 500 && !shown.contains(text); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      shown = texts(FingerTap.layOut(screen));
    }
    assertTrue(shown, shown.contains(text));
  }

  private static void waitForRequest(String request) throws Exception {
    // The log is fetched anew on each try; the whole log becomes the failure message if the
    // request never appears.
    String requests = "";
    for (int i = 0; i < 500 && !requests.contains(request); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    assertTrue(requests, requests.contains(request));
  }

  /** The texts of the views shown, each between bars. */
  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    // isShown is false when any ancestor is hidden, so text under a hidden parent is left out.
    if (view instanceof TextView && view.isShown()) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      out.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return out.toString();
  }
}
