/*
 * Plain public fields with no methods, holding the values for a person card common-fields model. A
 * caller sets the fields it has and passes the builder to the model's constructor. A flag left
 * unset, such as canViewerMessage, reads as false, and an unset reference reads as null. The
 * nested fields hold already built models of the shared name, image, privacy scope and cover photo
 * fragments.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultNameFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.facebook.timeline.widget.coverphoto.protocol.CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PersonCardCommonFieldsModel} constructor. Every field starts at its default.
 */
public final class PersonCardGraphQLModels$PersonCardCommonFieldsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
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
  public boolean isVerified;
  public boolean isWorkUser;
  public boolean canViewerMessage;
  public boolean canViewerPost;
  public boolean canViewerPoke;
  public boolean profilePictureIsSilhouette;
  @Nullable
  public CommonGraphQL2Models$DefaultNameFieldsModel structuredName;
  @Nullable
  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
  /**
   * Both picture fields use one image model type. The person card query fills
   * preliminary_profile_picture using photo_size and scale, and fills profile_picture using
   * profile_picture_size and image_scale.
   */
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel preliminaryProfilePicture;
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
  @Nullable
  public CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel coverPhoto;
}
