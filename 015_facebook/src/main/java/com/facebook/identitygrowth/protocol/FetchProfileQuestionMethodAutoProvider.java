/*
 * Builds a FetchProfileQuestionMethod for the injection framework from the injected GraphQL
 * protocol helper and the persisted-query switch, which the method hands straight to its base
 * class.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.inject.AbstractProvider;

public final class FetchProfileQuestionMethodAutoProvider extends AbstractProvider<FetchProfileQuestionMethod> {
  @Override
  public FetchProfileQuestionMethod get() {
    return new FetchProfileQuestionMethod(getInstance(GraphQLProtocolHelper.class), getInstance(GraphQlDisablePersistedQuery.class));
  }
}
