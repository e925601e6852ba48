/*
 * Waits for a new-notification sync to finish, then picks the intent a push notification opens and
 * hands off to showNotification. Success and failure run the same path, so the notification is
 * shown even when the sync fails; an exception on the failure path is only soft-reported. When no
 * intent was supplied, the story's locally stored seen state can drop the notification. Otherwise
 * a permalink intent targeting the notifications tab is built, falling back to a generic
 * notification intent.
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

/**
 * Listen for a sync completion before showing a {@link SystemTrayNotification}.
 */
class SystemTrayNotificationHelper$FetchNotificationListener implements FutureCallback<OperationResult> {
    final SystemTrayNotificationHelper helper;
    private final SystemTrayNotification notification;
    private final int flags;
    private final int startId;
    @Nullable
    private final Intent intent;

    /**
     * The constructor takes startId before flags, and fetchAndShowNotification passes resource id
     * then priority in that order. So startId carries the resource id and flags the priority, both
     * forwarded to showNotification.
     */
    public SystemTrayNotificationHelper$FetchNotificationListener(SystemTrayNotificationHelper systemTrayNotificationHelper, SystemTrayNotification systemTrayNotification, int startId, int flags, @Nullable Intent intent) {
        this.helper = systemTrayNotificationHelper;
        this.notification = systemTrayNotification;
        this.flags = flags;
        this.startId = startId;
        this.intent = intent;
    }

    @Override
    public final void onSuccess(OperationResult result) {
        onComplete();
    }

    @Override
    public final void onFailure(Throwable th) {
        // Exceptions from onComplete are caught and soft-reported only on this failure path; on
        // the success path nothing here catches them.
        try {
            onComplete();
        } catch (Exception e) {
            this.helper.errorReporter.softReport(SystemTrayNotificationHelper.TAG, this.notification.getLogObject().toString(), e);
        }
    }

    private void onComplete() {
        Intent intent = this.intent;
        if (intent == null) {
            if (this.notification.getStoryId().isPresent()) {
                String seenState = this.helper.contentProviderHelper.getSeenState(this.notification.getStoryId().get());
                // A null seen state lets the notification through. Any state other than
                // UNSEEN_AND_UNREAD means the story was already seen, so the notification is
                // logged as DROPPED_BY_SEEN_STATE and not shown.
                if (seenState != null && !GraphQLStorySeenState.UNSEEN_AND_UNREAD.name().equals(seenState)) {
                    this.helper.logger.logEvent(this.notification.getLogObject(), NotificationsLogger$Event.DROPPED_BY_SEEN_STATE);
                    return;
                }

                PermalinkStoryIdParams storyIdParams = new PermalinkStoryIdParams(this.notification.getStoryId().get(), null);
                intent = this.helper.displayManager.getPermalinkIntent(storyIdParams, this.notification);
                if (intent != null) {
                    intent.putExtra("target_tab_name", TabTag.Notifications.name());
                }
            }
            // Reached with null both when there is no story id and when no permalink intent could
            // be built; both cases are logged as NON_EXIST_GRAPHQL_STORY.
            if (intent == null) {
                intent = this.helper.displayManager.getNotificationIntent(this.notification);
                this.helper.logger.logEvent(this.notification.getLogObject(), NotificationsLogger$Event.NON_EXIST_GRAPHQL_STORY);
            }
        }
        // The beeper broadcast goes out before showing, and only when the experiment config is of
        // push type.
        if (this.helper.quickExperimentController.getConfig(this.helper.beeperExperiment).isPushType()) {
            this.helper.broadcastManager.sendBroadcast(new Intent().setAction("com.facebook.notifications.BEEPER_SHOW_NOTIFICATION"));
        }
        this.helper.showNotification(this.notification, intent, this.startId, this.flags);
    }
}
