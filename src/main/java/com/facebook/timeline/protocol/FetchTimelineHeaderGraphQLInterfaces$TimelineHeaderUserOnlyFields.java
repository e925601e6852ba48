/*
 * Holds only three user-specific pieces of a header, featured about profiles, featured friends and
 * recent photo, each possibly null. It extends Parcelable and GraphQLVisitableModel but not
 * GraphQLPersistableNode.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserOnlyFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields getFeaturedAboutProfiles();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields getFeaturedFriends();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields getRecentPhoto();
}
