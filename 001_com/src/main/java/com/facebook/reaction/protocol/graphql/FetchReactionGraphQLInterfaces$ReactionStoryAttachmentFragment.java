/*
 * Read-only view of one reaction story attachment, gathering titles, media, profile, image,
 * actions, photo, description, message, meta text, a nested story, an icon image and a digital
 * good. Through its super-interfaces an implementation must also answer the
 * ReactionStoryActionFragment getters and getReview from ReactionStoryRatingAttachmentFields.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLDigitalGoodFeedUnitItem;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLInterfaces$SizeAwareMedia;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment extends Parcelable, GraphQLVisitableModel, FetchReactionGraphQLInterfaces$ReactionStoryActionFragment, FetchReactionGraphQLInterfaces$ReactionStoryRatingAttachmentFields {
  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getTitle();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getSubtitle();

  /**
   * getMedia returns the reaction-specific size-aware media type, while getPhoto below returns the
   * photos package's SizeAwareMedia.
   */
  @Nullable
  ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia getMedia();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionProfileFields getProfile();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionImageFields getImage();

  @Nonnull
  ImmutableList<? extends FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment> getActions();

  @Nullable
  PhotosDefaultsGraphQLInterfaces$SizeAwareMedia getPhoto();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getDescription();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getMessage();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getMeta();

  /**
   * The nested story has the same type that an attachment action returns from getStory.
   */
  @Nullable
  FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment getStory();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionImageFields getStoryAttachmentsIconImage();

  @Nullable
  GraphQLDigitalGoodFeedUnitItem getDigitalGood();
}
