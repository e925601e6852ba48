/*
 * Walks one path from the feed to a published post. The feed's status button starts the composer
 * for a result, and the composer's audience view fills from the ViewerPrivacyOptions body served
 * by the StandInServerProcess, showing the option marked currently selected. Tapping that view
 * opens the "Choose Audience" list; tapping Public and going back shows Public in its place. Text
 * is then typed, Post is clicked, the composer's result is handed to the feed, and the test polls
 * the process's /_requests until a me/feed request carries the message and the EVERYONE privacy.
 * The process and the server URL property are set once for the class.
 */
package com.facebook.composer.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.groups.memberpicker.MemberPickerFragmentTest;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.testing.FingerTap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The audience of a status from the feed's Status button: the composer shows the viewer's current
 * audience (their privacy options, "fetch_privacy_options") below its title bar, a tap on it lists
 * the audiences, and the one a finger taps shows in its place and goes out with the post. In a
 * sandbox of its own: the privacy options cache is process state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.privacy.service")
public class ComposerAudiencePostTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // Public comes first and Friends second, with only Friends marked currently selected, so the
    // composer should open showing "Friends".
    standIn.send("PUT", "/graphql/ViewerPrivacyOptions", "{\"viewer\":{\"composer_privacy_options\":"
        + "{\"edges\":[" + option(false, "Public", "EVERYONE", "everyone") + ","
        + option(true, "Friends", "ALL_FRIENDS", "friends") + "]}}}");
  }

  /**
   * The legacy privacy JSON is a string inside JSON, so its quotes are escaped twice. For example,
   * option(false, "Public", "EVERYONE", "everyone") yields
   * "legacy_graph_api_privacy_json":"{\"value\":\"EVERYONE\"}".
   */
  private static String option(boolean selected, String label, String value, String icon) {
    return "{\"is_currently_selected\":" + selected + ",\"node\":{\"label\":\"" + label + "\","
        + "\"legacy_graph_api_privacy_json\":\"{\\\"value\\\":\\\"" + value + "\\\"}\","
        + "\"icon_image\":{\"name\":\"" + icon + "\"}}}";
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // If startStandIn threw before assigning the field, it is still null.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void currentAudienceIsShownAndThePickedOneIsPosted() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity feed = Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    // Runs the feed's posted work so its views are ready before the click.
    ShadowLooper.idleMainLooper();
    feed.findViewById(R.id.news_feed_publisher_status).performClick();
    // The composer was started for a result; its intent builds the composer and is used again when
    // the result is handed back.
    ShadowActivity.IntentForResult started = shadowOf(feed).getNextStartedActivityForResult();
    ComposerActivity composer =
        Robolectric.buildActivity(ComposerActivity.class, started.intent).setup().get();
    TextView audience = (TextView) composer.findViewById(R.id.composer_selectable_privacy_view);
    // Polls up to 200 times at 20 ms, about four seconds, until the fetched options fill the
    // audience text.
    for (int i = 0; i < 200 && audience.getText().length() == 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals("Friends", audience.getText().toString());
    View content = composer.findViewById(R.id.composer_content_wrapper);
    // Measuring and laying out at an exact 480 by 800 gives the views real positions; without a
    // layout, getTop and getBottom are both zero and the check below would say nothing.
    content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    content.layout(0, 0, 480, 800);
    assertTrue(composer.findViewById(R.id.composer_privacy_container).getTop()
        >= composer.findViewById(R.id.composer_titlebar).getBottom());

    audience.performClick();
    ShadowLooper.idleMainLooper();
    TextView title = (TextView) composer.findViewById(R.id.titlebar_text);
    assertEquals("Choose Audience", title.getText().toString());
    ListView audiences = (ListView) composer.findViewById(R.id.list_view);
    StringBuilder listed = new StringBuilder();
    // getView with a null convertView builds every row, even off-screen ones; rows without a label
    // or not visible are skipped, so only the shown audiences are listed.
    for (int i = 0; i < audiences.getCount(); i++) {
      View row = audiences.getAdapter().getView(i, null, audiences);
      TextView label = (TextView) row.findViewById(R.id.label);
      if (label != null && row.getVisibility() == View.VISIBLE) {
        listed.append(label.getText()).append(';');
      }
    }
    assertEquals("Public;Friends;", listed.toString());
    // The Public row is found by its label and tapped like a finger would.
    FingerTap.tap(MemberPickerFragmentTest.rowOf(audiences, "Public"));
    // Going back leaves the list and returns to the composer's form, where the title becomes
    // "Publish" again.
    composer.onBackPressed();
    ShadowLooper.idleMainLooper();
    assertEquals("Public", audience.getText().toString());
    assertEquals("Publish", title.getText().toString());

    ComposerStatusPostTest.findEditText(composer.findViewById(R.id.composer_status_view))
        .setText("Lake day");
    ComposerStatusPostTest.findText(composer.findViewById(R.id.composer_titlebar), "Post")
        .performClick();
    assertTrue(composer.isFinishing());
    // Robolectric does not pass a result between separately built activities, so the composer's
    // result code and intent are handed to the feed here.
    shadowOf(feed).receiveResult(started.intent, shadowOf(composer).getResultCode(),
        shadowOf(composer).getResultIntent());
    // The expected request fragment: path me/feed, the message "Lake day", and the EVERYONE value
    // that came with the Public option.
    String post = "\"path\":\"me/feed\",\"params\":{\"format\":\"json\",\"message\":\"Lake day\","
        + "\"privacy\":\"{\\\"value\\\":\\\"EVERYONE\\\"}\"";
    String requests = "";
    // Polls up to 200 rounds of 20 ms, idling the main looper and fetching the logged requests
    // each round, until the post appears.
    for (int i = 0; i < 200 && !requests.contains(post); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      requests = standIn.send("GET", "/_requests", null);
    }
    // The logged requests are the failure message, so a mismatch shows what was actually sent.
    assertTrue(requests, requests.contains(post));
  }
}
