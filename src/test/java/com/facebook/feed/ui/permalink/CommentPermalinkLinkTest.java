/*
 * Drives the comment permalink end to end under Robolectric, against a StandInServerProcess whose
 * URL is published as a system property for the whole class. putComment stores a comment, keyed by
 * its id, under the single-comment query path. commentLink switches on the threaded-comments
 * experiment and asks DefaultUriIntentMapper for the intent of a comment link. open builds
 * whichever activity that intent names. waitForText idles the main looper and lays out the list
 * until the wanted text appears. standIn is shared, so comments put by one test stay there until
 * the error test deletes them.
 */
package com.facebook.feed.ui.permalink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.FileNotFoundException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A comment's link (fb://comment/{id}?feedback={id}), with threaded comments on, maps through the
 * app's link mapper to the comment permalink screen, which fetches the comment from the server
 * and shows it; a like on the comment shows at once and is sent; a comment the server fails to
 * give shows the error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.feed.ui.permalink")
public class CommentPermalinkLinkTest {
  /**
   * Shared by every test in the class; it stays null if startStandIn fails before assigning it.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Published before any test opens a screen, so the requests the app makes during the tests go
    // to standIn's URL.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // The property is cleared even when standIn is null, so it does not reach later test classes
    // in the same JVM.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void commentLinkOpensTheCommentPermalinkWithTheComment() throws Exception {
    // Stored under key "c7", the same comment id the link below carries.
    putComment("c7", "f7", "p7", "The comment to open");
    Intent intent = commentLink("c7", "f7");
    // A default of -1 makes a missing target-fragment extra fail the assertion instead of matching
    // some other type.
    assertEquals(FragmentConstants.commentPermalinkFragmentType,
        intent.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));

    ActivityController<? extends Activity> controller = open(intent);
    // waitForText returns the last text it saw even after a timeout, so the assertion below prints
    // what was actually shown.
    String shown = waitForText(controller.get(), "The comment to open");
    CommentPermalinkFragment permalink = findPermalink(controller.get());
    assertNotNull(permalink);
    assertTrue(shown, shown.contains("The comment to open"));
    // Checks that the fragment loaded the comment the link named, not just some view showing
    // matching text.
    assertEquals("c7", permalink.getComment().getId());
    controller.pause().stop().destroy();
  }

  /** The comment's own like link: the comment shows the like at once, and the like is sent. */
  @Test
  public void likingTheCommentShowsItAndSendsIt() throws Exception {
    // The comment starts with zero likers and a viewer who can like, under post id "p9".
    putComment("c9", "f9", "p9", "A comment to like");
    // The app's start signed the viewer in.
    ActivityController<? extends Activity> controller = open(commentLink("c9", "f9"));
    waitForText(controller.get(), "A comment to like");
    CommentPermalinkFragment permalink = findPermalink(controller.get());

    // The like control is looked up inside the list, because the comment rows are list children.
    findList(controller.get().getWindow().getDecorView())
        .findViewById(R.id.permalink_comment_like).performClick();

    // Asserted right after the click with no looper idle, so the like must already be on the
    // model.
    assertTrue(permalink.getComment().getFeedback().getDoesViewerLike());
    String kept = null;
    // Polls up to 200 times at 20 ms, about 4 s, idling the main looper each round so the send can
    // run. A GET on /p9/likes that throws IOException counts as not yet sent. "p9" is the
    // comment's legacy_api_post_id.
    for (int i = 0; i < 200 && kept == null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      try {
        kept = standIn.send("GET", "/p9/likes", null);
      } catch (java.io.IOException notYet) {
        kept = null;
      }
    }
    assertNotNull(kept);
    controller.pause().stop().destroy();
  }

  /** A comment the server fails to give: the screen says so, under its title. */
  @Test
  public void commentTheServerFailsToGiveShowsTheError() throws Exception {
    try {
      // Deletes every stored single-comment answer, so the fetch for "c8" below finds nothing.
      standIn.send("DELETE", "/graphql/FetchSingleCommentQuery", null);
    } catch (FileNotFoundException nothingKept) {
      // The stand-in keeps no comments yet.
    }
    ActivityController<? extends Activity> controller = open(commentLink("c8", "f8"));

    // texts wraps each TextView's text in bars, so "|Something went wrong.|" matches one whole
    // view. The "|Comments|" check confirms the title is still shown with the error.
    String shown = waitForText(controller.get(), "|Something went wrong.|");
    assertTrue(shown, shown.contains("|Something went wrong.|") && shown.contains("|Comments|"));
    controller.pause().stop().destroy();
  }

  private static void putComment(String id, String feedbackId, String postId, String text)
      throws Exception {
    // Maps the comment id to the comment JSON. postId becomes legacy_api_post_id, which the like
    // test later polls as /{postId}/likes. The text goes into the JSON unescaped, so callers pass
    // text without quotes or backslashes.
    standIn.send("PUT", "/graphql/FetchSingleCommentQuery", "{\"" + id + "\":{"
        + "\"__type__\":{\"name\":\"Comment\"},\"id\":\"" + id + "\",\"created_time\":1000,"
        + "\"body\":{\"text\":\"" + text + "\"},"
        + "\"author\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"},"
        + "\"feedback\":{\"id\":\"" + feedbackId + "\",\"legacy_api_post_id\":\"" + postId
        + "\",\"can_viewer_like\":true,\"likers\":{\"count\":0}}}}");
  }

  /** The intent the app's link mapper makes of a comment's link, with threaded comments on. */
  private static Intent commentLink(String commentId, String feedbackId) {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    // The experiment goes into the in-memory cache before the mapper is asked, because the tests
    // check the mapping made while threaded comments are on.
    injector.getInstance(QuickExperimentMemoryCache.class).updateExperiments(ImmutableList.of(
        new QuickExperimentInfo("threaded_comments_android", "threaded", "hash", true, false,
            null, 0L, ImmutableMap.of("status_list", "threaded_enabled"))));
    Intent intent = DefaultUriIntentMapper.getInstance(injector).getIntentForUri(
        application, "fb://comment/" + commentId + "?feedback=" + feedbackId);
    // A null intent means the mapper has no route for the link.
    assertNotNull(intent);
    return intent;
  }

  private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
    // Loads the activity class by the name the mapper chose, so the test follows the mapping
    // rather than fixing a class. setup() runs create through resume.
    return Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup();
  }

  /**
   * Runs up to 500 rounds of 20 ms, about 10 s. Each round idles the main looper, then measures
   * and lays out the list at exactly 1080 by 2000, because a ListView makes its row views only
   * during layout. It returns the collected texts, which may lack the target if time ran out.
   */
  private static String waitForText(Activity activity, String text) throws Exception {
    String shown = "";
    for (int i = 0; i < 500 && !shown.contains(text); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      ListView list = findList(activity.getWindow().getDecorView());
      if (list != null) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
      }
      shown = texts(activity.getWindow().getDecorView());
    }
    return shown;
  }

  private static CommentPermalinkFragment findPermalink(Activity activity) {
    // Returns the first CommentPermalinkFragment among the support fragments, or null if none. The
    // activity must be a FragmentActivity, or the cast throws.
    for (Fragment fragment
        : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof CommentPermalinkFragment) {
        return (CommentPermalinkFragment) fragment;
      }
    }
    return null;
  }

  /**
   * Depth-first search in child order that returns the first ListView found, or null when the tree
   * has none.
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
   * Walks the tree in pre-order and wraps each TextView's text in bars: views showing "Ann" and
   * then "Hi" give "|Ann||Hi|".
   */
  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }
}
