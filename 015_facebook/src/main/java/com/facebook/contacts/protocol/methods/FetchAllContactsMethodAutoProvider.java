/*
 * Creates a new FetchAllContactsMethod on each get() from four injector-supplied instances: the
 * contacts query builder, the contact deserializer, which ContactsWebModule binds as a singleton,
 * the protocol helper and GraphQlDisablePersistedQuery.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.contacts.graphql.GraphQLContactDeserializer;
import com.facebook.contacts.graphql.GraphQLContactsQueryBuilder;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.inject.AbstractProvider;

public final class FetchAllContactsMethodAutoProvider extends AbstractProvider<FetchAllContactsMethod> {
  @Override
  public FetchAllContactsMethod get() {
    return new FetchAllContactsMethod(getInstance(GraphQLContactsQueryBuilder.class), getInstance(GraphQLContactDeserializer.class), getInstance(GraphQLProtocolHelper.class), getInstance(GraphQlDisablePersistedQuery.class));
  }
}
