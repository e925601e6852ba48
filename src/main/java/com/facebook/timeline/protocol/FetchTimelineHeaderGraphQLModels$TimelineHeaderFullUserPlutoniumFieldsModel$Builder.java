/*
 * Gathers every value of a full user header into public fields with no methods, checks or copying,
 * so callers assign them directly and any field they skip stays null or false.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineHeaderFullUserPlutoniumFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderFullUserPlutoniumFieldsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderStructuredNameModel structuredName;
  @Nullable
  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel profilePhoto;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel coverPhoto;
  /**
   * Null and an empty list are different values here, and nothing in this class turns one into the
   * other.
   */
  @Nullable
  public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> allPhones;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel timelineContextItems;
  @Nullable
  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel timelineCoverCarouselMediaset;
  /**
   * Seven primitive permission flags that read as false unless assigned, so an unset flag cannot
   * be told apart from an explicit false.
   */
  public boolean profilePictureIsSilhouette;
  public boolean canViewerMessage;
  public boolean canViewerPost;
  public boolean canViewerPoke;
  public boolean canViewerReport;
  public boolean canViewerBlock;
  public boolean canViewerActAsMemorialContact;
  /**
   * The status fields are nullable enum references, so unlike the booleans an unset status is null
   * rather than any enum constant.
   */
  @Nullable
  public GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
  @Nullable
  public GraphQLFriendshipStatus friendshipStatus;
  @Nullable
  public GraphQLSubscribeStatus subscribeStatus;
  /**
   * The id, name and alternateName are stored exactly as given, including null or empty strings.
   */
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public String alternateName;
  /**
   * Four more primitive flags, each false unless assigned.
   */
  public boolean isPartial;
  public boolean isVerified;
  public boolean isWorkUser;
  public boolean isMemorialized;
}
