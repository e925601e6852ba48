/*
 * Creates a new FetchContactMethod on each get() from the injector's shared
 * GraphQLContactDeserializer, ContactsGraphQlParams, GraphQLProtocolHelper and
 * GraphQlDisablePersistedQuery, passed in the constructor's order.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.contacts.graphql.ContactsGraphQlParams;
import com.facebook.contacts.graphql.GraphQLContactDeserializer;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.inject.AbstractProvider;

public final class FetchContactMethodAutoProvider extends AbstractProvider<FetchContactMethod> {
  @Override
  public FetchContactMethod get() {
    return new FetchContactMethod(getInstance(GraphQLContactDeserializer.class), getInstance(ContactsGraphQlParams.class), getInstance(GraphQLProtocolHelper.class), getInstance(GraphQlDisablePersistedQuery.class));
  }
}
