/*
 * Runs the beeper from the app's notifications screen against a local server process whose URL
 * comes from a system property. The first test seeds two unseen stories for user 42, waits for the
 * notifications list to hold both and fires the beeper's local broadcast. It then builds the
 * service from the intent that broadcast started, waits for its text and taps it. Last, it checks
 * the permalink intent and the seen-state request in the server's log. The second test clears the
 * stories and waits for the service to stop itself.
 */
package com.facebook.notifications.beeperservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The beeper from the app's start, signed in as 42: the local broadcast that the tray helper
 * sends after a push's fetch starts the beeper service, which shows the newest unseen
 * notification at the top of the screen until it is tapped; the tap opens the story's permalink
 * and tells the server the story is seen.
 */
@RunWith(RobolectricTestRunner.class)
public class BeeperServiceTest {
  /**
   * One server for the class, created before all its tests and stopped after them.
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
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aTapOnTheBeeperOpensTheNewestNotificationsPermalink() throws Exception {
    // Two stories with s2 listed first; the beeper is expected to show s2's title, the first
    // entry.
    standIn.send("PUT", "/42/notifications", "{\"data\":["
        + "{\"cursor\":\"c2\",\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"s2\","
        + "\"seen_state\":\"UNSEEN_AND_UNREAD\","
        + "\"cache_id\":\"k2\",\"title\":{\"text\":\"Ben Ortiz commented on your photo.\"}}},"
        + "{\"cursor\":\"c1\",\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"s1\","
        + "\"seen_state\":\"UNSEEN_AND_UNREAD\","
        + "\"cache_id\":\"k1\",\"title\":{\"text\":\"Ann Lee liked your post.\"}}}]}");
    Application application = RuntimeEnvironment.getApplication();
    // The notifications screen fetches and keeps them.
    ListView list = (ListView) Robolectric.buildActivity(FbChromeActivity.class,
        new Intent(application, FbChromeActivity.class).putExtra(
            FbChromeActivity.EXTRA_TARGET_FRAGMENT, FragmentConstants.notificationsFragmentType))
        .setup().get().findViewById(android.R.id.list);
    // Up to 250 rounds of 20 ms (5 s), idling the main looper each time, until the list shows both
    // stories; on timeout the later asserts fail.
    for (int i = 0; i < 250 && list.getCount() < 2; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }

    LocalFbBroadcastManager.getInstance(FbInjector.get(application))
        .sendBroadcast(new Intent("com.facebook.notifications.BEEPER_SHOW_NOTIFICATION"));
    // Lets the broadcast's receiver run on the main looper and start its service.
    ShadowLooper.idleMainLooper();
    Intent started = null;
    // Drains every service start Robolectric recorded and keeps the last one aimed at
    // BeeperService; any other service starts are skipped.
    for (Intent next; (next = shadowOf(application).getNextStartedService()) != null; ) {
      started = BeeperService.class.getName().equals(next.getComponent().getClassName())
          ? next : started;
    }
    assertNotNull(started);
    // Robolectric records a started service but does not run it, so it is built here from that
    // intent, with flags 0 and start id 1.
    BeeperService beeper =
        Robolectric.buildService(BeeperService.class, started).create().startCommand(0, 1).get();
    TextView text = (TextView) beeper.beeperView.findViewById(R.id.beeper_text);
    // The text arrives asynchronously, so this waits until it is non-empty.
    for (int i = 0; i < 250 && text.getText().length() == 0; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals("Ben Ortiz commented on your photo.", text.getText().toString());
    assertFalse(shadowOf(beeper).isStoppedBySelf());

    beeper.beeperView.performClick();
    // Runs the work the click posted to the main looper before the started activity is read.
    ShadowLooper.idleMainLooper();
    Intent opened = shadowOf(application).getNextStartedActivity();
    assertNotNull(opened);
    assertEquals(FragmentConstants.nativePermalinkFragmentType,
        opened.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
    PermalinkStoryIdParams story =
        opened.getParcelableExtra(ViewPermalinkIntentFactory.EXTRA_PERMALINK_PARAMS);
    assertEquals("s2", story.getStoryId());
    String requests = "";
    // Polls only the request log, not the looper, until the seen-states path appears; the final
    // assert prints the whole log when the expected params are missing.
    for (int i = 0; i < 250 && !requests.contains("\"me/notification_seen_states\""); i++) {
      Thread.sleep(20);
      requests = standIn.send("GET", "/_requests", null);
    }
    assertTrue(requests, requests.contains("\"story_ids\":\"s2\",\"seen_state\":\"SEEN_AND_READ\""));
  }

  @Test
  public void withNoNotificationToShowTheBeeperStopsItself() throws Exception {
    // Removes the user's stories so the service has nothing to show.
    standIn.send("DELETE", "/42/notifications", null);
    // Built without an intent, unlike the service in the first test.
    BeeperService beeper =
        Robolectric.buildService(BeeperService.class).create().startCommand(0, 1).get();
    for (int i = 0; i < 250 && !shadowOf(beeper).isStoppedBySelf(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(shadowOf(beeper).isStoppedBySelf());
  }
}
