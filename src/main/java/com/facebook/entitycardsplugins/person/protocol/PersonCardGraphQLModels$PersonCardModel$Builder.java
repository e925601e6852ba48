/*
 * Collects the values of one person card as public fields with no logic or checks. They cover name
 * forms, pictures, cover photo, privacy scope, context items, requestable fields, phone list,
 * friendship and subscribe status, and viewer permission flags. Reference fields may stay null,
 * and the primitive flags fall back to false.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultNameFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel;
import com.facebook.timeline.widget.coverphoto.protocol.CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PersonCardModel} constructor. Every field starts at its default.
 */
public final class PersonCardGraphQLModels$PersonCardModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public CommonGraphQL2Models$DefaultNameFieldsModel structuredName;
  @Nullable
  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
  /**
   * This field has the same type as profilePicture, so assigning a value to the wrong one of the
   * two still compiles.
   */
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel preliminaryProfilePicture;
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
  @Nullable
  public CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel coverPhoto;
  @Nullable
  public PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel timelineContextItems;
  @Nullable
  public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel requestableFields;
  /**
   * Null and an empty ImmutableList are different states here: null means the list was never
   * assigned.
   */
  @Nullable
  public ImmutableList<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel> allPhones;
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public String alternateName;
  @Nullable
  public GraphQLFriendshipStatus friendshipStatus;
  @Nullable
  public GraphQLSubscribeStatus subscribeStatus;
  /**
   * Each flag is a primitive boolean, so an unset flag reads as false, the same as an explicit
   * false. Nothing here records whether a flag was given.
   */
  public boolean isVerified;
  public boolean isWorkUser;
  public boolean canViewerMessage;
  public boolean canViewerPost;
  public boolean canViewerPoke;
  public boolean profilePictureIsSilhouette;
}
