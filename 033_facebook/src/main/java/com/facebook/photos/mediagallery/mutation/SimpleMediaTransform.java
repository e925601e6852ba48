/*
 * Base transform that decides which media model to change. apply checks an object's type and id
 * against the target media id and hands a match to the hook for that type; each default hook
 * returns its argument. Subclasses override the hooks for captions, tags or deletion and rely on
 * apply to filter by id.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLModels$SizeAwareMediaModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SimpleMediaTransform
  implements RecursiveModelTransformer.Transform
{

  /**
   * Set once in the constructor and never null, so apply can call equals on it directly.
   */
  @Nonnull
  private String targetId;

  public SimpleMediaTransform(@Nonnull String mediaId)
  {
    Preconditions.checkNotNull(mediaId);
    this.targetId = mediaId;
  }

  public GraphQLMedia transformMedia(GraphQLMedia media)
  {
    return media;
  }

  public PhotosDefaultsGraphQLModels$SizeAwareMediaModel transformSizeAwareMedia(PhotosDefaultsGraphQLModels$SizeAwareMediaModel sizeAwareMedia)
  {
    return sizeAwareMedia;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel transformMediaMetadata(PhotosMetadataGraphQLModels$MediaMetadataModel mediaMetadata)
  {
    return mediaMetadata;
  }

  /**
   * Because this method is final, subclasses cannot override it, so the id check always applies.
   * Only the first matching type branch runs; anything else, including null, is returned as given.
   * For example, with target "7", a media metadata model with id "7" goes to
   * transformMediaMetadata, while one with id "8" is returned untouched.
   */
  public final Object apply(@Nullable Object object)
  {
    // A model whose id is null never matches, since equals on a non-null string returns false for
    // null.
    if ((object instanceof GraphQLMedia) && this.targetId.equals(((GraphQLMedia)object).getId())) {
      object = transformMedia((GraphQLMedia)object);
    } else if ((object instanceof PhotosDefaultsGraphQLModels$SizeAwareMediaModel)
        && this.targetId.equals(((PhotosDefaultsGraphQLModels$SizeAwareMediaModel)object).getId())) {
      object = transformSizeAwareMedia((PhotosDefaultsGraphQLModels$SizeAwareMediaModel)object);
    } else if ((object instanceof PhotosMetadataGraphQLModels$MediaMetadataModel)
        && this.targetId.equals(((PhotosMetadataGraphQLModels$MediaMetadataModel)object).getId())) {
      object = transformMediaMetadata((PhotosMetadataGraphQLModels$MediaMetadataModel)object);
    }
    return object;
  }
}
