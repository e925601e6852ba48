/*
 * Posts a status tagged with an activity and an object, driving the feed, composer and minutiae
 * picker activities by hand in Robolectric. The class loads a local server with one taggable
 * activity and two suggestions, then checks the server's request log for the post. Each result
 * goes back to its caller with the intent that started the screen, and each wait sleeps and idles
 * the main looper. waitFor lays the picker's window out on every pass, because list rows only
 * exist after layout; the other photo tests reuse it.
 */
package com.facebook.composer.publish;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.composer.minutiae.MinutiaeTagPickerActivity;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * What you are doing, from the feed's Feeling: the composer's minutiae button opens the picker's
 * verbs, a verb its objects (the taggable suggestions query), and the object picked shows in the
 * composer and goes out with the post (POST me/feed with the activity's and the object's ids).
 */
@RunWith(RobolectricTestRunner.class)
public class ComposerMinutiaePostTest {
  /**
   * Shared by the class's setup, its test and teardown; the test polls its request log.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // The template "watching " has 9 characters, so token position 9 puts the object at its end,
    // giving the "watching Night Garden" meta text checked below.
    standIn.send("PUT", "/graphql/FetchTaggableActivitiesQuery", "{\"viewer\":{"
        + "\"taggable_activities\":[{\"id\":\"383\",\"present_participle\":\"watching\","
        + "\"accessibility_text\":\"Watching\",\"glyph\":{\"uri\":\"http://g/1\"},"
        + "\"first_preview_template\":{\"template_string\":\"watching \","
        + "\"template_tokens\":[{\"token_position\":9,\"token_type\":\"OBJECT\"}]}}]}}");
    // Ids 7001 and 7002; the test picks the second, so the post must carry 7002 and not the first
    // row's id.
    standIn.send("PUT", "/graphql/FetchTaggableSuggestionsAtPlaceQuery", "{\"taggable_activity\":"
        + "{\"id\":\"383\",\"taggable_activity_suggestions\":{\"edges\":[" + object("7001", "Voyage")
        + "," + object("7002", "Night Garden") + "]}}}");
  }

  private static String object(String id, String name) {
    // Builds one suggestion edge, using the name both as display_name and as the node's name, and
    // the id in the node and its picture URI; names are not escaped, so they must hold no quotes
    // or backslashes.
    return "{\"display_name\":\"" + name + "\",\"icon_image_large\":{\"uri\":\"http://i/1\"},"
        + "\"node\":{\"id\":\"" + id + "\",\"name\":\"" + name + "\","
        + "\"profile_picture\":{\"uri\":\"http://i/" + id + "\"}}}";
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping so later classes do not reach a server that is gone.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void pickedVerbAndObjectArePosted() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity feed = Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    // Runs the work the feed's setup posted before its buttons are clicked.
    ShadowLooper.idleMainLooper();
    feed.findViewById(R.id.news_feed_publisher_feeling).performClick();
    ShadowActivity.IntentForResult composerStart =
        shadowOf(feed).getNextStartedActivityForResult();
    ComposerActivity composer =
        Robolectric.buildActivity(ComposerActivity.class, composerStart.intent).setup().get();
    ShadowLooper.idleMainLooper();

    composer.findViewById(R.id.minutiae_button).performClick();
    ShadowActivity.IntentForResult pickerStart =
        shadowOf(composer).getNextStartedActivityForResult();
    MinutiaeTagPickerActivity picker = Robolectric
        .buildActivity(MinutiaeTagPickerActivity.class, pickerStart.intent).setup().get();
    // The verbs load first; tapping Watching loads its objects, and the second waitFor polls until
    // Night Garden has a row.
    waitFor(picker, "Watching").performClick();
    // The object's title sits in its row, which takes the tap.
    ((View) waitFor(picker, "Night Garden").getParent().getParent()).performClick();
    // The picker finishes itself once the object is picked; its result is final only then.
    assertTrue(picker.isFinishing());
    // Answered with the intent the picker was started with, so the composer matches it to its own
    // request.
    shadowOf(composer).receiveResult(pickerStart.intent, shadowOf(picker).getResultCode(),
        shadowOf(picker).getResultIntent());
    ShadowLooper.idleMainLooper();
    assertNotNull(ComposerStatusPostTest.findText(
        composer.findViewById(R.id.composer_status_view), " \u2014 watching Night Garden"));

    // The feed sends the post only after the composer's result reaches it.
    ComposerStatusPostTest.findText(composer.findViewById(R.id.composer_titlebar), "Post")
        .performClick();
    shadowOf(feed).receiveResult(composerStart.intent, shadowOf(composer).getResultCode(),
        shadowOf(composer).getResultIntent());
    // Matched as a substring, so key order matters: format, the empty message, then activity 383
    // and object 7002.
    String post = "\"path\":\"me/feed\",\"params\":{\"format\":\"json\",\"message\":\"\","
        + "\"og_action_type_id\":\"383\",\"og_object_id\":\"7002\"";
    String requests = "";
    // Up to 200 passes of 20 ms, about 4 s; a failure prints the whole log.
    for (int i = 0; i < 200 && !requests.contains(post); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    assertTrue(requests, requests.contains(post));
  }

  static View waitFor(MinutiaeTagPickerActivity picker, String text)
      throws InterruptedException {
    View found = null;
    // Each pass sleeps, idles the looper, lays the window out at 480 by 800 px and searches again,
    // stopping at the first match.
    for (int i = 0; i < 200 && found == null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      // Lists make their rows when laid out.
      View screen = picker.getWindow().getDecorView();
      screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
      screen.layout(0, 0, 480, 800);
      found = ComposerStatusPostTest.findText(screen, text);
    }
    // Fails naming the text sought when nothing showed within about 4 s.
    assertNotNull(text, found);
    return found;
  }
}
