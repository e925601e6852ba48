package com.facebook.notifications.util;

import android.content.Context;

import com.facebook.graphql.model.GraphQLStory;

/**
 * Opens the story of a notification the user tapped.
 */
public interface NotificationStoryLauncher {
  /** Opens the story; false when there is none to open. */
  boolean launchStory(Context context, GraphQLStory story);
}
