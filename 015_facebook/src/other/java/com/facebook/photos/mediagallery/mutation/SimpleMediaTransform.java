/*
 * Base transform for media cache edits. Each typed method returns its model unchanged, and apply
 * routes an object to the method matching its type. Subclasses override only the methods for the
 * models they change, as MediaVisitorFactory does to set caption text.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLModels$SizeAwareMediaModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;

import javax.annotation.Nullable;

public class SimpleMediaTransform
  implements RecursiveModelTransformer.Transform
{
  public GraphQLMedia transformMedia(GraphQLMedia media)
  {
    return media;
  }

  public PhotosMetadataGraphQLModels$MediaMetadataModel transformMediaMetadata(PhotosMetadataGraphQLModels$MediaMetadataModel model)
  {
    return model;
  }

  public PhotosDefaultsGraphQLModels$SizeAwareMediaModel transformSizeAwareMedia(PhotosDefaultsGraphQLModels$SizeAwareMediaModel model)
  {
    return model;
  }

  // Dispatches to the matching transform; unsupported types yield null.
  public final Object apply(@Nullable Object object)
  {
    // Checks run in this order, so an object matching several types goes to the first match:
    // GraphQLMedia, then size-aware, then metadata models.
    if ((object instanceof GraphQLMedia))
      return transformMedia((GraphQLMedia)object);
    if ((object instanceof PhotosDefaultsGraphQLModels$SizeAwareMediaModel))
      return transformSizeAwareMedia((PhotosDefaultsGraphQLModels$SizeAwareMediaModel)object);
    if ((object instanceof PhotosMetadataGraphQLModels$MediaMetadataModel))
      return transformMediaMetadata((PhotosMetadataGraphQLModels$MediaMetadataModel)object);
    return null;
  }
}
