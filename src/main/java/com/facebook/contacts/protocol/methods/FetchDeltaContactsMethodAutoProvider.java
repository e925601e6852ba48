/*
 * Each call to get builds a new FetchDeltaContactsMethod, taking its query builder, contact
 * deserializer, protocol helper and GraphQlDisablePersistedQuery from the injector.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.contacts.graphql.GraphQLContactDeserializer;
import com.facebook.contacts.graphql.GraphQLContactsQueryBuilder;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.inject.AbstractProvider;

/**
 * Provider for {@link FetchDeltaContactsMethod}.
 */
public final class FetchDeltaContactsMethodAutoProvider extends AbstractProvider<FetchDeltaContactsMethod> {
  @Override
  public FetchDeltaContactsMethod get() {
    // The arguments follow the constructor's order: query builder, deserializer, protocol helper,
    // then GraphQlDisablePersistedQuery.
    return new FetchDeltaContactsMethod(getInstance(GraphQLContactsQueryBuilder.class), getInstance(GraphQLContactDeserializer.class), getInstance(GraphQLProtocolHelper.class), getInstance(GraphQlDisablePersistedQuery.class));
  }
}
