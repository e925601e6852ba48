/*
 * Getters for a user timeline header: featured about profiles, featured friends, recent photo,
 * tagged media set, bylines and phone list. It adds the viewer's post, report and block
 * permissions, the name and the account flags. It extends GraphQLPersistableNode besides
 * Parcelable and GraphQLVisitableModel.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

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
  FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields getTaggedMediaset();

  /**
   * Both list getters may return null rather than an empty list, so check before iterating.
   */
  @Nullable
  ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelineUserBylineFields> getBylines();

  @Nullable
  ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields> getAllPhones();

  boolean getCanViewerPost();

  boolean getCanViewerReport();

  boolean getCanViewerBlock();

  @Nullable
  String getName();

  boolean getIsPartial();

  boolean getIsVerified();

  boolean getIsWorkUser();
}
