/*
 * Cache visitor that rewrites the cached models belonging to one media id. visit passes a value
 * through three recursive transformers, one for each media model class, and each wraps the same
 * transform. getCacheIds names the single cache id that the visit concerns.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLModels$SizeAwareMediaModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.google.common.collect.Sets;

import java.util.Set;

public class MediaVisitor
  implements CacheVisitor
{
  private final String mediaId;
  /**
   * These run in array order, so a later transformer sees the output of an earlier one.
   */
  private final RecursiveModelTransformer[] transformers;

  public MediaVisitor(String mediaId, SimpleMediaTransform transform)
  {
    this.mediaId = mediaId;
    this.transformers = new RecursiveModelTransformer[] { new RecursiveModelTransformer(GraphQLMedia.class, transform), new RecursiveModelTransformer(PhotosMetadataGraphQLModels$MediaMetadataModel.class, transform), new RecursiveModelTransformer(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class, transform) };
  }

  public <T> T visit(T value)
  {
    for (RecursiveModelTransformer transformer : this.transformers)
      value = (T) transformer.transform(value);
    return value;
  }

  public Set<String> getCacheIds()
  {
    // Returns a fresh mutable set on each call, holding only the media id.
    return Sets.newHashSet(new String[] { this.mediaId });
  }
}
