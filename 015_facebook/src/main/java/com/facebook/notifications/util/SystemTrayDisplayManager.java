/*
 * Defines what notification code needs from a system-tray display: intents for opening a
 * notification or a story permalink, a profile picture URL, the small icon resource, and the call
 * that posts a built notification.
 */
package com.facebook.notifications.util;

import android.content.Intent;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.notifications.logging.NotificationsLogger$Component;
import com.facebook.notifications.logging.NotificationsLogger$NotificationLogObject;
import com.facebook.notifications.model.SystemTrayNotification;
import com.facebook.notifications.model.SystemTrayNotificationBuilder;

public interface SystemTrayDisplayManager {
    Intent getNotificationIntent(SystemTrayNotification systemTrayNotification);

    Intent getPermalinkIntent(PermalinkStoryIdParams permalinkStoryIdParams, SystemTrayNotification systemTrayNotification);

    /**
     * In the implementation shown, this returns null when the story has no primary actor or that
     * actor has no profile picture.
     */
    String getProfilePictureUrl(GraphQLStory graphQLStory, SystemTrayNotification systemTrayNotification);

    int getSmallIconResId();

    void displayNotification(int i, SystemTrayNotificationBuilder systemTrayNotificationBuilder, Intent intent, NotificationsLogger$Component component, NotificationsLogger$NotificationLogObject notificationLogObject);
}
