/*
 * Injector provider that returns a new schema part for the disk cache database on each get.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.inject.AbstractProvider;

public final class GraphQLDBSchemaPartAutoProvider extends AbstractProvider {
  @Override
  public Object get() {
    return createGraphQLDBSchemaPart();
  }

  public GraphQLDBSchemaPart createGraphQLDBSchemaPart() {
    return new GraphQLDBSchemaPart();
  }
}
