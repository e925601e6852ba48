/*
 * Injector provider that builds a new FetchPeopleYouMayKnowMethod on each get() call, with no
 * caching. It pulls the GraphQLProtocolHelper and GraphQlDisablePersistedQuery dependencies
 * through getInstance.
 */
package com.facebook.friends.protocol;

import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.inject.AbstractProvider;

public final class FetchPeopleYouMayKnowMethodAutoProvider
    extends AbstractProvider<FetchPeopleYouMayKnowMethod> {
  @Override
  public FetchPeopleYouMayKnowMethod get() {
    return createMethod();
  }

  public FetchPeopleYouMayKnowMethod createMethod() {
    return new FetchPeopleYouMayKnowMethod(
        getInstance(GraphQLProtocolHelper.class),
        getInstance(GraphQlDisablePersistedQuery.class));
  }
}
