/*
 * Nested photos type whose one member, getCount, returns an int.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface StoryAttachmentTargetInterfaces$MomentsAppFolderFragment$MomentsAppFolderPhotos extends Parcelable, GraphQLVisitableModel {
  /**
   * Returns a primitive int, never null, so a missing count cannot be told apart from a numeric
   * value.
   */
  int getCount();
}
