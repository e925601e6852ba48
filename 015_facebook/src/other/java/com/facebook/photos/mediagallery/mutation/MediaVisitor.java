/*
 * Cache visitor that targets the cached entries for one id and rewrites the media models inside
 * them. It wraps one transform in three RecursiveModelTransformers, one per model class. visit
 * runs an object through all three in order, each result feeding the next.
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
  private final String key;
  private final RecursiveModelTransformer[] transformers;

  public MediaVisitor(String key, SimpleMediaTransform transform)
  {
    this.key = key;
    this.transformers = new RecursiveModelTransformer[] { new RecursiveModelTransformer(GraphQLMedia.class, transform), new RecursiveModelTransformer(PhotosMetadataGraphQLModels$MediaMetadataModel.class, transform), new RecursiveModelTransformer(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class, transform) };
  }

  public Set<String> getCacheIds()
  {
    // A one-element set holding the key, which is the media id when built by MediaVisitorFactory.
    return Sets.newHashSet(new String[] { this.key });
  }

  // Passes the object through each transformer in turn.
  public <T> T visit(T object)
  {
    for (RecursiveModelTransformer transformer : this.transformers)
    {
      object = (T) transformer.transform(object);
    }
    return object;
  }
}
