/*
 * Callback attached to the notification sync future that, once the sync finishes, works out which
 * intent the tray notification should open and passes it to showNotification. Success and failure
 * both lead to the same dispatch. With no supplied intent it reads the story's seen state from the
 * content provider, builds a permalink intent for unseen stories, drops notifications whose story
 * was already seen, and otherwise falls back to the display manager's default intent. When the
 * beeper experiment config asks for it, a local broadcast is sent just before showing.
 */
package com.facebook.notifications.util;

import android.content.Intent;

import com.facebook.apptab.state.TabTag;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.notifications.abtest.NotificationBeeperExperiment$Config;
import com.facebook.notifications.logging.NotificationsLogger$Event;
import com.facebook.notifications.model.SystemTrayNotification;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class SystemTrayNotificationHelper$FetchNotificationListener implements
    FutureCallback<OperationResult> {

  private final SystemTrayNotification notification;

  private final int requestCode;

  private final int flags;

  /**
   * When null, resolveIntentAndShow builds the intent itself; fetchNotification in this package
   * always passes null.
   */
  @Nullable
  private final Intent intent;

  final SystemTrayNotificationHelper helper;

  public void onSuccess(OperationResult result) {
    dispatch();
  }

  public SystemTrayNotificationHelper$FetchNotificationListener(SystemTrayNotificationHelper notificationHelper,
      SystemTrayNotification notification, int requestCode, int flags, @Nullable Intent intent) {
    this.helper = notificationHelper;
    this.notification = notification;
    this.requestCode = requestCode;
    this.flags = flags;
    this.intent = intent;
  }

  /**
   * A failed sync still shows the notification; any exception thrown while resolving or showing is
   * reported under the helper's tag with the log object's text instead of propagating.
   */
  public final void onFailure(Throwable t) {
    try {
      dispatch();
    } catch (Exception e) {
      this.helper.errorReporter.reportException(SystemTrayNotificationHelper.logTag,
          this.notification.getLogObject().toString(), e);
    }
  }

  private void dispatch() {
    this.resolveIntentAndShow();
  }

  private void resolveIntentAndShow() {
    Intent resolvedIntent = this.intent;
    if (resolvedIntent == null) {
      if (this.notification.getStoryId().isPresent()) {
        String storySeenState = this.helper.contentProviderHelper.getStorySeenState(
            (String) this.notification.getStoryId().get());
        // A null seen state is treated like UNSEEN_AND_UNREAD, so a story missing from the
        // provider still gets a permalink; every other state drops the notification and logs
        // DROPPED_BY_SEEN_STATE.
        if (storySeenState == null || GraphQLStorySeenState.UNSEEN_AND_UNREAD.name().equals(storySeenState)) {
          PermalinkStoryIdParams fbStoryIdParams = new PermalinkStoryIdParams((String) this.notification.getStoryId().get(),  null);
          resolvedIntent = this.helper.displayManager.getPermalinkIntent(fbStoryIdParams,  this.notification);
          if (resolvedIntent != null) {
            // Puts the Notifications tab name in the target_tab_name extra of the permalink
            // intent.
            resolvedIntent.putExtra("target_tab_name", TabTag.Notifications.name());
          }
        } else {
          this.helper.logger.logEvent(this.notification.getLogObject(),
              NotificationsLogger$Event.DROPPED_BY_SEEN_STATE);
          return;
        }
      }
      // Reached when there is no story id or no permalink intent. The default intent is used, and
      // the NON_EXIST_GRAPHQL_STORY event is logged.
      if (resolvedIntent == null) {
        resolvedIntent = this.helper.displayManager.getDefaultIntent(this.notification);
        this.helper.logger.logEvent(this.notification.getLogObject(),
            NotificationsLogger$Event.NON_EXIST_GRAPHQL_STORY);
      }
    }
    // Only paths that reach showNotification send the beeper broadcast; notifications dropped by
    // seen state never do.
    if (((NotificationBeeperExperiment$Config) this.helper.quickExperimentController.getConfig(
        this.helper.beeperExperiment)).shouldShowBeeper()) {
      this.helper.broadcastManager.sendBroadcast(
          new Intent().setAction("com.facebook.notifications.BEEPER_SHOW_NOTIFICATION"));
    }
    this.helper.showNotification(this.notification, this.requestCode,
        this.flags, resolvedIntent);
  }
}
