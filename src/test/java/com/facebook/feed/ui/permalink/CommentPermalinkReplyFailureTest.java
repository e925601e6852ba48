/*
 * Checks what happens to a reply posted on the comment permalink when the server has gone away.
 * The test opens the permalink for "c8" in FbChromeActivity and waits for the comment to load from
 * standIn. Then it stops standIn and posts a CommentPostEvent for feedback "f8" on FeedEventBus.
 * After waiting for a notification, it checks that exactly one was posted, that the first item in
 * the fragment's comment collection is FAILED, and that the notification's intent carries both ids
 * and the reply entry. The order matters: the comment must load before the server stops.
 */
package com.facebook.feed.ui.permalink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.user.model.User;

import java.util.List;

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
 * A reply written on the comment permalink that the server cannot take: it stays in the list
 * marked as failed, and the tray tells of it with a notification that opens the comment's
 * permalink again, carrying the reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.intent.notifications")
public class CommentPermalinkReplyFailureTest {
  /**
   * The test sets this to null after stopping it, so clearServer stops it only when the test did
   * not.
   */
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void clearServer() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void aReplyThatCannotBePostedIsMarkedFailedAndNotified() throws Exception {
    // Stored under key "c8", with feedback "f8" and post "p8" matching the entry posted below.
    // Both like and comment are allowed for the viewer.
    standIn.send("PUT", "/graphql/FetchSingleCommentQuery", "{\"c8\":{"
        + "\"__type__\":{\"name\":\"Comment\"},\"id\":\"c8\",\"created_time\":1000,"
        + "\"body\":{\"text\":\"A comment to answer\"},"
        + "\"author\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4\",\"name\":\"Ann\"},"
        + "\"feedback\":{\"id\":\"f8\",\"legacy_api_post_id\":\"p8\",\"can_viewer_like\":true,"
        + "\"can_viewer_comment\":true}}}");
    Context application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    // The app's start signed the viewer in.
    Intent intent = injector.getInstance(IFeedIntentBuilder.class)
        .getCommentPermalinkIntent("c8", "f8");

    // setup() takes the activity through create, start and resume, so its fragments exist for the
    // search below.
    ActivityController<FbChromeActivity> controller =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup();
    CommentPermalinkFragment permalink = null;
    // Keeps the last CommentPermalinkFragment found; the assertion only needs one.
    for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
      if (fragment instanceof CommentPermalinkFragment) {
        permalink = (CommentPermalinkFragment) fragment;
      }
    }
    assertNotNull(permalink);
    // Waits up to 300 rounds of 20 ms, about 6 s, for the fetch to set the comment.
    for (int i = 0; i < 300 && permalink.getComment() == null; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertNotNull(permalink.getComment());

    // The server goes away before the reply is sent.
    standIn.stop();
    // Nulled so clearServer does not stop the same process a second time.
    standIn = null;
    // The entry's feedback id and post id match the loaded comment, so the event is a reply to it.
    FeedEventBus.getInstance(injector).post(new UfiEvents.CommentPostEvent(
        new PendingCommentInputEntry("f8", "p8", "A reply", null, null)));
    NotificationManager notifications =
        (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> shown = shadowOf(notifications).getAllNotifications();
    // Polls up to 500 rounds of 20 ms, about 10 s, idling the main looper so the failed send can
    // post its notification.
    for (int i = 0; i < 500 && shown.isEmpty(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
      shown = shadowOf(notifications).getAllNotifications();
    }

    // Exactly one notification: the failed reply must not produce duplicates.
    assertEquals(1, shown.size());
    // The test expects the failed reply at index 0 of the fragment's comment collection.
    GraphQLComment reply = permalink.getCommentCollection().get(0);
    assertEquals(GraphQLFeedOptimisticPublishState.FAILED, reply.getPublishState());
    // The saved intent is the one wrapped in the notification's PendingIntent, which tapping the
    // notification would fire.
    Intent reopen = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    assertEquals("c8", reopen.getStringExtra("comment_id"));
    assertEquals("f8", reopen.getStringExtra("feedback_id"));
    // The reply travels as a parcelable extra, so reopening can show the text of the reply that
    // failed.
    PendingCommentInputEntry carried = reopen.getParcelableExtra("failed_encoded_comment_extra");
    assertEquals("A reply", carried.text);
    controller.pause().stop().destroy();
  }
}
