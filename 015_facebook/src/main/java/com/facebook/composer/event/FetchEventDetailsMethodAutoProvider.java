/*
 * Builds a new FetchEventDetailsMethod on each get() call, taking the protocol helper and the
 * persisted-query setting from the injector.
 */
package com.facebook.composer.event;

import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.inject.AbstractProvider;

public final class FetchEventDetailsMethodAutoProvider extends AbstractProvider<FetchEventDetailsMethod> {
  @Override
  public FetchEventDetailsMethod get() {
    return new FetchEventDetailsMethod(getInstance(GraphQLProtocolHelper.class), getInstance(GraphQlDisablePersistedQuery.class));
  }
}
