/*
 * Drives a check-in end to end in Robolectric by building each screen by hand. Every intent
 * started for a result becomes a real activity, and each finishing activity's result is handed
 * back to its caller with the intent that started it. The class points the app at a local server
 * process loaded with two recent places, then reads that server's request log to see what was
 * sent. Each wait sleeps briefly and idles the main looper, because requests and list loads finish
 * asynchronously. historySyncsStarted drains the queue of started services, so its calls must
 * alternate with publishes for its counts to mean one publish each.
 */
package com.facebook.composer.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.places.checkin.CheckinHistorySyncService;
import com.facebook.places.checkin.activity.SelectAtTagActivity;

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
 * A check-in from the feed's Check In: the composer, titled for a check-in, has a check-in button
 * a finger can tap, which opens the place picker with the viewer's recent places; the place picked
 * shows in the composer, turns the button to its active colour and goes out with the post
 * (POST me/feed with its page id), and each check-in's publish syncs the check-in history, which
 * the sync fetches. In a sandbox of its own: the check-in singletons are process state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.facebook.places.checkin", "com.facebook.composer.publish"})
public class ComposerCheckinTest {
  // Created once for the class and shared by the test and every helper; waitForRequest reads its
  // log, which keeps requests from earlier steps too.
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // The URL goes into a system property before any activity is built, and stopStandIn clears it
    // so later classes do not inherit it.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    // Two recent places, ids 1501 and 1502; checkIn waits until both rows exist before picking one
    // by name.
    standIn.send("PUT", "/graphql/CheckinHistoryMostRecentQuery", "{\"me\":{\"place_visits\":"
        + "{\"nodes\":[{\"place\":{\"id\":\"1501\",\"name\":\"Blue Lake Park\","
        + "\"profile_picture\":{\"uri\":\"http://p/1501\"}}},{\"place\":{\"id\":\"1502\","
        + "\"name\":\"Cafe Luna\",\"profile_picture\":{\"uri\":\"http://p/1502\"}}}]}}}");
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // Null when the constructor threw in startStandIn, so there is nothing to stop.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void pickedPlaceIsPostedAndEachCheckinSyncsTheHistory() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class)
        .putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT,
            FragmentConstants.nativeNewsFeedFragmentType);
    FbChromeActivity feed = Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    // Runs work that setup posted to the main thread before the first click.
    ShadowLooper.idleMainLooper();

    checkIn(feed, "Blue Lake Park", " \u2014 at Blue Lake Park");
    // A substring match, so key order matters: format, then the empty message (no text is typed),
    // then place 1501, Blue Lake Park's id above.
    assertTrue(waitForRequest("\"path\":\"me/feed\",\"params\":{\"format\":\"json\","
        + "\"message\":\"\",\"place\":\"1501\""));
    // This call also empties the started-service queue, so the later count covers only the second
    // check-in.
    assertEquals(1, historySyncsStarted());
    // The sync, as the system runs it, fetches the history.
    Robolectric.buildService(CheckinHistorySyncService.class).create().startCommand(0, 1);
    assertTrue(waitForRequest("\"name\":\"CheckinHistoryMostVisitedQuery\""));

    checkIn(feed, "Cafe Luna", " \u2014 at Cafe Luna");
    assertTrue(waitForRequest("\"place\":\"1502\""));
    // Still 1 rather than 2, because the call before the sync drained the first publish's start.
    assertEquals(1, historySyncsStarted());
  }

  /** Check In, the composer's check-in button, a place, then Post. */
  private static void checkIn(FbChromeActivity feed, String place, String metaText) {
    feed.findViewById(R.id.news_feed_publisher_check_in).performClick();
    // Taken off the queue here; deliver later answers it with this same intent instead of reading
    // the queue again.
    ShadowActivity.IntentForResult composerStart =
        shadowOf(feed).getNextStartedActivityForResult();
    ComposerActivity composer =
        Robolectric.buildActivity(ComposerActivity.class, composerStart.intent).setup().get();
    ShadowLooper.idleMainLooper();
    // The tag-place tip is for photos: none shows over the check-in button of a post without.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    assertEquals("Check In",
        ((TextView) composer.findViewById(R.id.titlebar_text)).getText().toString());
    View content = composer.findViewById(R.id.composer_content_wrapper);
    // Without a layout pass every width and height is 0; an exact 480 by 800 px pass gives the
    // button a real size.
    content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    content.layout(0, 0, 480, 800);
    // 48 dp in pixels; at a density of 2 the button must be at least 96 px each way.
    float fingerSize = 48 * composer.getResources().getDisplayMetrics().density;
    View checkInButton = composer.findViewById(R.id.tag_place);
    assertTrue(checkInButton.getWidth() >= fingerSize && checkInButton.getHeight() >= fingerSize);
    // Read before a place is picked, so the later assertion proves the pick changed the colour.
    int inactiveColor = color(checkInButton);
    composer.findViewById(R.id.tag_place).performClick();
    ShadowActivity.IntentForResult pickerStart =
        shadowOf(composer).getNextStartedActivityForResult();
    SelectAtTagActivity picker =
        Robolectric.buildActivity(SelectAtTagActivity.class, pickerStart.intent).setup().get();
    ListView places = (ListView) picker.findViewById(R.id.place_picker_list);
    // Waits up to 200 passes of about 20 ms, roughly 4 s, for both places to load; if they never
    // do, the scan below runs over whatever rows exist.
    for (int i = 0; i < 200 && places.getCount() < 2; i++) {
      sleep();
    }
    for (int i = 0; i < places.getCount(); i++) {
      // Items are compared with the name as strings, and every matching row is clicked.
      if (place.equals(places.getItemAtPosition(i))) {
        places.performItemClick(null, i, i);
      }
    }
    // Hands the picker's result to the composer, which must then show the place in its meta text.
    deliver(composer, pickerStart, picker);
    assertTrue(ComposerStatusPostTest.findText(
        composer.findViewById(R.id.composer_status_view), metaText) instanceof TextView);
    assertNotEquals(inactiveColor, color(checkInButton));

    ComposerStatusPostTest.findText(composer.findViewById(R.id.composer_titlebar), "Post")
        .performClick();
    // The composer's result reaches the feed, which only then sends the post.
    deliver(feed, composerStart, composer);
  }

  /** The colour of the footer button's picture. */
  private static int color(View footerButton) {
    ImageView picture = (ImageView) footerButton.findViewById(R.id.badgeable_image_button);
    // getColor returns a ColorStateList, and its default colour is the one used when no state
    // matches; a drawable of another type throws ClassCastException.
    return ((GradientDrawable) picture.getDrawable()).getColor().getDefaultColor();
  }

  private static void deliver(
      Activity parent, ShadowActivity.IntentForResult started, Activity child) {
    // The child must have called finish itself, or its result is not final.
    assertTrue(child.isFinishing());
    shadowOf(parent).receiveResult(
        started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    ShadowLooper.idleMainLooper();
  }

  private static boolean waitForRequest(String request) throws Exception {
    String requests = "";
    // Each pass sleeps, which also idles the looper, then fetches the whole log again; after 200
    // passes it returns false instead of throwing, and callers assert on it.
    for (int i = 0; i < 200 && !requests.contains(request); i++) {
      sleep();
      requests = standIn.send("GET", "/_requests", null);
    }
    return requests.contains(request);
  }

  /** The check-in history syncs started since the last call. */
  static int historySyncsStarted() {
    Application application = RuntimeEnvironment.getApplication();
    int syncs = 0;
    // At most 50 passes, about 1 s, ending after the first pass that finds a sync; each pass
    // drains every started service and silently drops other kinds.
    for (int i = 0; i < 50 && syncs == 0; i++) {
      sleep();
      // getNextStartedService removes the intent it returns, which is why counts are only since
      // the last call.
      for (Intent started; (started = shadowOf(application).getNextStartedService()) != null; ) {
        if (CheckinHistorySyncService.class.getName()
            .equals(started.getComponent().getClassName())) {
          syncs++;
        }
      }
    }
    return syncs;
  }

  private static void sleep() {
    try {
      Thread.sleep(20);
    } catch (InterruptedException e) {
      // Restores the interrupt flag; the looper below still idles.
      Thread.currentThread().interrupt();
    }
    // Idling here is what lets main-thread callbacks run while a helper waits.
    ShadowLooper.idleMainLooper();
  }
}
