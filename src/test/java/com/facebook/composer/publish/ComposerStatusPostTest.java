/*
 * Opens the news feed host, taps its Status button and builds the composer from the intent it
 * started, then taps Post and hands the composer's result back to the host. The typed text is
 * expected in the server's request log as a POST to me/feed. An empty composer must stay open and
 * send nothing. The text-field and text-view finders are shared with other composer tests in this
 * package.
 */
package com.facebook.composer.publish;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * A status from the news feed's Status button: the text typed in the composer goes out, when
 * Post is tapped, as POST me/feed, through the feed's host and the posting queue; an empty
 * status is refused by the composer's publish checker and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposerStatusPostTest {
  /**
   * Prefix of a logged request's method and path; tests append to it for the expected params.
   */
  private static final String POST = "\"method\":\"POST\",\"path\":\"me/feed\"";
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

  @Before
  public void forgetRequests() throws Exception {
    // Clears the server's request log so a post from an earlier test can't satisfy or fail this
    // one.
    standIn.send("DELETE", "/_requests", null);
  }

  @Test
  public void typedStatusIsPostedToTheViewersFeed() throws Exception {
    FbChromeActivity feed = openFeed();
    ComposerActivity composer = openComposer(feed);
    EditText status = findEditText(composer.findViewById(R.id.composer_status_view));
    status.setText("Off to the lake with Ada and Bo");
    postAndReturn(feed, composer);

    String requests = "";
    // Polls up to 200 rounds of 20 ms, idling the main looper, until a POST to me/feed is logged.
    for (int i = 0; i < 200 && !requests.contains(POST); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    // The log is the failure message, so a miss shows what was sent.
    assertTrue(requests, requests.contains(POST
        + ",\"params\":{\"format\":\"json\",\"message\":\"Off to the lake with Ada and Bo\""));
  }

  @Test
  public void emptyStatusIsRefused() throws Exception {
    FbChromeActivity feed = openFeed();
    ComposerActivity composer = openComposer(feed);
    findText(composer.findViewById(R.id.composer_titlebar), "Post").performClick();

    // The composer that refuses the empty status stays open.
    assertFalse(composer.isFinishing());
    // Absence can't be polled for, so one fixed wait and a looper idle come before the single log
    // read.
    Thread.sleep(200);
    ShadowLooper.idleMainLooper();
    String requests = standIn.send("GET", "/_requests", null);
    assertFalse(requests, requests.contains(POST));
  }

  private static FbChromeActivity openFeed() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity feed = Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    return feed;
  }

  /** Taps the feed's Status button and opens the composer it started. */
  private static ComposerActivity openComposer(FbChromeActivity feed) {
    feed.findViewById(R.id.news_feed_publisher_status).performClick();
    // Peeking leaves the started intent in place on the feed's shadow, where postAndReturn later
    // takes it to route the result.
    ShadowActivity.IntentForResult started = shadowOf(feed).peekNextStartedActivityForResult();
    assertNotNull(started);
    ComposerActivity composer =
        Robolectric.buildActivity(ComposerActivity.class, started.intent).setup().get();
    ShadowLooper.idleMainLooper();
    return composer;
  }

  /** Taps Post; what the composer returns comes back to the feed's host. */
  private static void postAndReturn(FbChromeActivity feed, ComposerActivity composer) {
    findText(composer.findViewById(R.id.composer_titlebar), "Post").performClick();
    assertTrue(composer.isFinishing());
    ShadowActivity.IntentForResult started = shadowOf(feed).getNextStartedActivityForResult();
    // Hands the composer's result code and data to the feed host as if the composer had returned.
    shadowOf(feed).receiveResult(started.intent, shadowOf(composer).getResultCode(),
        shadowOf(composer).getResultIntent());
  }

  /** The shown text field (the composer's hidden sell fields come first). */
  static EditText findEditText(View view) {
    // Hidden views and everything under them are skipped, so the search finds the first visible
    // EditText, depth first.
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof EditText) {
      return (EditText) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        EditText found = findEditText(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Depth-first search for a TextView, or a subclass, whose text equals the given string exactly;
   * unlike findEditText it does not check visibility.
   */
  static View findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
