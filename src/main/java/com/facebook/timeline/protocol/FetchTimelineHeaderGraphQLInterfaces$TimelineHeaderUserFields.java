package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLMediaSet;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields getFeaturedAboutProfiles();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields getFeaturedFriends();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields getRecentPhoto();

  @Nullable
  GraphQLMediaSet getTaggedMediaset();

  @Nullable
  ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelineUserBylineFields> getBylines();

  @Nullable
  ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields> getAllPhones();

  boolean canViewerPost();

  boolean canViewerReport();

  boolean canViewerBlock();

  @Nullable
  String getName();

  boolean isPartial();

  boolean isVerified();

  boolean isWorkUser();
}
