/*
 * Opens a notification's story and marks it read. launchStory builds a permalink intent from the
 * story's id and cache id and starts it through the secure context helper. It then asks
 * NotificationsUtils to mark that one story seen and read, both on the device and on the server.
 */
package com.facebook.notifications.util;

import android.content.Context;

import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens a notification's story on its permalink screen and marks the notification read, on the
 * device and on the server.
 */
@Singleton
public class DefaultNotificationStoryLauncher implements NotificationStoryLauncher {
  private final ViewPermalinkIntentFactory permalinkIntentFactory;
  private final SecureContextHelper secureContextHelper;
  private final NotificationsUtils notificationsUtils;

  @Inject
  public DefaultNotificationStoryLauncher(
      ViewPermalinkIntentFactory permalinkIntentFactory,
      SecureContextHelper secureContextHelper,
      NotificationsUtils notificationsUtils) {
    this.permalinkIntentFactory = permalinkIntentFactory;
    this.secureContextHelper = secureContextHelper;
    this.notificationsUtils = notificationsUtils;
  }

  @Override
  public boolean launchStory(Context context, @Nullable GraphQLStory story) {
    // A story without an id can't be addressed by a permalink, so nothing is started or marked and
    // the caller gets false.
    if (story == null || story.getId() == null) {
      return false;
    }
    secureContextHelper.startFacebookActivity(
        permalinkIntentFactory.createIntent(
            new PermalinkStoryIdParams(story.getId(), story.getCacheId())),
        context);
    // Runs after the activity has started. The returned future is dropped, so the launch never
    // waits for the device's seen state to change.
    notificationsUtils.updateSeenState(
        ImmutableList.of(story.getId()), GraphQLStorySeenState.SEEN_AND_READ, true);
    return true;
  }
}
