/*
 * Raw provider whose get returns a new GraphQLResponseDbSchemaPart typed as Object.
 */
package com.facebook.graphql.cache;

import com.facebook.inject.AbstractProvider;

public final class GraphQLResponseDbSchemaPartAutoProvider extends AbstractProvider {
  @Override
  public Object get() {
    return create();
  }

  public GraphQLResponseDbSchemaPart create() {
    return new GraphQLResponseDbSchemaPart();
  }
}
