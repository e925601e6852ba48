/*
 * Checks how SystemNotificationService handles the tap and swipe-away intents of the tray
 * notification. setUp resets SystemNotification's static INSTANCE, takes the injector of the
 * manifest application, unlocks AppInitLock and posts one notification so the tray has something
 * to clear. Each test hands an intent to deliver, which runs handleIntent on its own thread. It
 * then checks the activity the shadow application recorded as started and how many notifications
 * the shadow NotificationManager still holds.
 */
package com.facebook.notifications.systemnotifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.init.AppInitLock;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tray notification's tap and swipe-away go to SystemNotificationService (the intents
 * SystemNotification puts on it): a tap on one story opens its permalink in a new task, and
 * either clears the tray. The app is the one of the manifest, with all its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemNotificationServiceTest {
  private Application application;
  private NotificationManager tray;

  @Before
  public void setUp() throws Exception {
    // Sets the static INSTANCE field to null through reflection, so a SystemNotification built in
    // an earlier test of the same process is not reused here.
    java.lang.reflect.Field instance = SystemNotification.class.getDeclaredField("INSTANCE");
    instance.setAccessible(true);
    instance.set(null, null);
    application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    AppInitLock.getInstance(injector).unlock();
    tray = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    // A blank notification under the same ID the service works with: a tray size of 0 after
    // delivery then shows that something was cleared, not that the tray was empty from the start.
    tray.notify(SystemNotificationConstants.NOTIFICATION_ID, new Notification());
  }

  /** Handled on a worker thread, as the intent service handles it. */
  private void deliver(Intent intent) throws Exception {
    // Built through Robolectric so the service's create step has run with this intent before
    // handleIntent is called directly on it.
    SystemNotificationService service =
        Robolectric.buildService(SystemNotificationService.class, intent).create().get();
    // handleIntent runs off the test thread, the way an intent service calls it.
    Thread worker = new Thread(() -> service.handleIntent(intent));
    worker.start();
    // join waits at most 10000 ms; if the worker is still running then, deliver returns anyway and
    // the assertions see whatever state exists at that moment.
    worker.join(10000);
  }

  @Test
  public void tapOnOneStoryOpensItsPermalinkInANewTaskAndClearsTheTray() throws Exception {
    // A stories count of 1 selects the single-story tap; the notification ID "n1" and cache ID
    // "c1" must come back as the permalink's story ID and cache ID.
    deliver(new Intent(application, SystemNotificationService.class)
        .setAction(SystemNotificationConstants.NOTIFICATION_CLICKED_ACTION)
        .putExtra(SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_STORIES_COUNT_KEY, 1)
        .putExtra(SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_NOTIFICATION_ID_KEY,
            "n1")
        .putExtra(
            SystemNotificationConstants.AGGREGATED_NOTIFICATION_INTENT_NOTIFICATION_CACHE_ID_KEY,
            "c1"));

    Intent opened = shadowOf(application).getNextStartedActivity();
    assertEquals(FragmentConstants.nativePermalinkFragmentType,
        opened.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
    PermalinkStoryIdParams story =
        opened.getParcelableExtra(ViewPermalinkIntentFactory.EXTRA_PERMALINK_PARAMS);
    assertEquals("n1", story.getStoryId());
    assertEquals("c1", story.getCacheId());
    assertEquals("Notifications", opened.getStringExtra("target_tab_name"));
    // Masking keeps only these two flags, so other flags on the intent don't change the result;
    // both must be set for the values to be equal.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
        opened.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    assertEquals(0, shadowOf(tray).size());
  }

  @Test
  public void swipeAwayClearsTheTrayAndOpensNothing() throws Exception {
    deliver(new Intent(application, SystemNotificationService.class)
        .setAction(SystemNotificationConstants.NOTIFICATION_DELETED_ACTION));

    // getNextStartedActivity returns null when no activity was started.
    assertEquals(null, shadowOf(application).getNextStartedActivity());
    assertEquals(0, shadowOf(tray).size());
  }
}
