/*
 * Runs the tray path from the app's notifications screen against a local server process whose URL
 * is set as a system property. The test seeds two unseen stories, one with a link whose url
 * parameter is percent-encoded, and waits for three tray notifications. It checks each story's
 * text under its own tag, then takes the saved intent of one notification's tap and handles it on
 * a worker thread. Last, it checks the opened permalink and the seen-state request in the server's
 * log.
 */
package com.facebook.notifications.systemnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tray from the app's start, signed in as 42: the fetch that keeps new unseen notifications
 * shows them in the tray, one each under a summary; a tap on a story's notification opens the
 * story through its link and tells the server it is seen. The tray and the app's links are
 * process singletons, so the test runs in a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.notifications.systemnotifications")
public class SystemNotificationFetchTest {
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
  public void fetchedUnseenNotificationsGoToTheTrayAndATapOpensTheStory() throws Exception {
    // s2 carries a permalink link and s1 has none; both are unseen, so both are expected in the
    // tray.
    standIn.send("PUT", "/42/notifications", "{\"data\":["
        + "{\"cursor\":\"c2\",\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"s2\","
        + "\"seen_state\":\"UNSEEN_AND_UNREAD\","
        + "\"url\":\"fb://permalink/?url=https%3A%2F%2Fexample.com%2F4%2Fposts%2F2\","
        + "\"title\":{\"text\":\"Ben Ortiz commented on your photo.\"}}},"
        + "{\"cursor\":\"c1\",\"node\":{\"__type__\":{\"name\":\"Story\"},\"id\":\"s1\","
        + "\"seen_state\":\"UNSEEN_AND_UNREAD\","
        + "\"title\":{\"text\":\"Ann Lee liked your post.\"}}}]}");
    Application application = RuntimeEnvironment.getApplication();
    NotificationManager tray =
        (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    Robolectric.buildActivity(FbChromeActivity.class,
        new Intent(application, FbChromeActivity.class).putExtra(
            FbChromeActivity.EXTRA_TARGET_FRAGMENT, FragmentConstants.notificationsFragmentType))
        .setup();
    // Three means the two story notifications plus their summary; the loop waits up to 250 rounds
    // of 20 ms.
    for (int i = 0; i < 250 && shadowOf(tray).size() < 3; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }

    assertEquals(3, shadowOf(tray).size());
    // Each story is keyed by its id as the tag, under one shared notification id.
    assertEquals("Ann Lee liked your post.", text(shadowOf(tray)
        .getNotification("s1", SystemNotificationConstants.NOTIFICATION_ID)));
    Notification story =
        shadowOf(tray).getNotification("s2", SystemNotificationConstants.NOTIFICATION_ID);
    assertEquals("Ben Ortiz commented on your photo.", text(story));

    // Robolectric's PendingIntent shadow returns the wrapped intent without sending it.
    Intent tap = shadowOf(story.contentIntent).getSavedIntent();
    SystemNotificationService service =
        Robolectric.buildService(SystemNotificationService.class, tap).create().get();
    // Handled on a worker thread, as the intent service handles it.
    Thread worker = new Thread(() -> service.handleIntent(tap));
    worker.start();
    // Waits at most 10 s; if handling is still running by then, the checks below proceed anyway.
    worker.join(10000);

    Intent opened = shadowOf(application).getNextStartedActivity();
    assertNotNull(opened);
    assertEquals(FragmentConstants.nativePermalinkFragmentType,
        opened.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
    // The url parameter arrives decoded: %3A%2F%2F becomes :// and each %2F becomes /.
    assertEquals("https://example.com/4/posts/2", opened.getStringExtra("url"));
    String requests = "";
    for (int i = 0; i < 250 && !requests.contains("\"me/notification_seen_states\""); i++) {
      Thread.sleep(20);
      requests = standIn.send("GET", "/_requests", null);
    }
    // The assert message prints the whole request log when the expected params are missing.
    assertTrue(requests, requests.contains("\"story_ids\":\"s2\",\"seen_state\":\"SEEN_AND_READ\""));
  }

  /**
   * String.valueOf turns a missing text into "null", so an absent text fails the comparison
   * instead of throwing.
   */
  private static String text(Notification notification) {
    return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
  }
}
