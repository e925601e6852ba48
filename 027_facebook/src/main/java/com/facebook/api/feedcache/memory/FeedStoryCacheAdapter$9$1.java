/*
 * A transform for the places inside a model. A place whose id equals the owning visitor's cache id
 * is rebuilt with the visitor's saved state; every other place, and null, comes back unchanged.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.model.GraphQLPlace;
import com.facebook.graphql.model.GraphQLPlace$Builder;

import javax.annotation.Nullable;

class FeedStoryCacheAdapter$9$1
  implements RecursiveModelTransformer.Transform<GraphQLPlace>
{
  final FeedStoryCacheAdapter$9 visitor;

  FeedStoryCacheAdapter$9$1(FeedStoryCacheAdapter$9 visitor)
  {
    this.visitor = visitor;
  }

  @Override
  public boolean equals(@Nullable Object other)
  {
    // No object is reported as equal to this transform, this one included.
    return false;
  }

  @Nullable
  public Object apply(@Nullable Object input)
  {
    return replacePlace((GraphQLPlace) input);
  }

  @Nullable
  private GraphQLPlace replacePlace(@Nullable GraphQLPlace place)
  {
    // The comparison starts from the cache id, so a place with a null id simply does not match.
    if ((place == null) || (!this.visitor.cacheId.equals(place.getId()))) {
      return place;
    }
    return GraphQLPlace$Builder.fromPlace(place).setViewerSavedState(this.visitor.savedState).build();
  }
}
