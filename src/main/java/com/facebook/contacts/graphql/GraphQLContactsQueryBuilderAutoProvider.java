/*
 * Gives the injector a fresh GraphQLContactsQueryBuilder on every get call, keeping no shared
 * instance.
 */
package com.facebook.contacts.graphql;

import com.facebook.inject.AbstractProvider;

public final class GraphQLContactsQueryBuilderAutoProvider
    extends AbstractProvider<GraphQLContactsQueryBuilder> {
  @Override
  public GraphQLContactsQueryBuilder get() {
    return new GraphQLContactsQueryBuilder();
  }
}
