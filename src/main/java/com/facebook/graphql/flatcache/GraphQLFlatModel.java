package com.facebook.graphql.flatcache;

/**
 * A model stored in the flat cache as a run of columns of one row. It binds its own fields in
 * order; a constructor taking a {@link GraphQLFlatCacheReader} reads them back in the same order.
 */
public interface GraphQLFlatModel {

  /** Binds this model's fields to the writer's next columns. */
  void writeToFlatCache(GraphQLFlatCacheWriter flatCacheWriter);
}
