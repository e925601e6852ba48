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
    return new FetchDeltaContactsMethod((GraphQLContactsQueryBuilder) getInstance(GraphQLContactsQueryBuilder.class), (GraphQLContactDeserializer) getInstance(GraphQLContactDeserializer.class), (GraphQLProtocolHelper) getInstance(GraphQLProtocolHelper.class), (GraphQlDisablePersistedQuery) getInstance(GraphQlDisablePersistedQuery.class));
  }
}
