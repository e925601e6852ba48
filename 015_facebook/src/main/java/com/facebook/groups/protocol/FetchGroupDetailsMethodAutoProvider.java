/*
 * Supplies FetchGroupDetailsMethod to the injector. Each call to createMethod fetches the
 * GraphQLProtocolHelper and GraphQlDisablePersistedQuery instances from the injector and passes
 * them to the constructor.
 */
package com.facebook.groups.protocol;

import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.inject.AbstractProvider;

public final class FetchGroupDetailsMethodAutoProvider extends AbstractProvider<FetchGroupDetailsMethod> {
    @Override
    public Object provide() {
        return createMethod();
    }

    public FetchGroupDetailsMethod createMethod() {
        return new FetchGroupDetailsMethod(getInstance(GraphQLProtocolHelper.class), getInstance(GraphQlDisablePersistedQuery.class));
        }
  }
