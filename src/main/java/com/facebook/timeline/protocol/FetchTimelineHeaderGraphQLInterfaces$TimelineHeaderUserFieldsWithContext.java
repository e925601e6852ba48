/*
 * Joins featured about profiles, featured friends and the tagged media set with context items,
 * posting privacy scope, cover photo, object type, phone list, silhouette flag, all five viewer
 * permissions, name, account flags and a primary key. It is persistable, parcelable and visitable.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderUserFieldsWithContext extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields getFeaturedAboutProfiles();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields getFeaturedFriends();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields getTaggedMediaset();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemsConnectionFields getTimelineContextItems();

  @Nullable
  FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields getPostedItemPrivacyScope();

  @Nullable
  FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields getCoverPhoto();

  /**
   * The object type may be null, and a switch on a null enum throws NullPointerException, so guard
   * before switching.
   */
  @Nullable
  GraphQLObjectType getObjectType();

  @Nullable
  ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields> getAllPhones();

  /**
   * The boolean getters always return a value, unlike the nullable object getters.
   */
  boolean getProfilePictureIsSilhouette();

  boolean getCanViewerMessage();

  boolean getCanViewerPost();

  boolean getCanViewerPoke();

  boolean getCanViewerReport();

  boolean getCanViewerBlock();

  @Nullable
  String getName();

  boolean getIsPartial();

  boolean getIsVerified();

  boolean getIsWorkUser();

  @Nullable
  String getPrimaryKey();
}
