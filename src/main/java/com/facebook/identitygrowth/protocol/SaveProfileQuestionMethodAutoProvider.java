/*
 * Builds a SaveProfileQuestionMethod for the dependency injector, handing it the GraphQL protocol
 * helper, the persisted-query setting and a provider (not a value) of the logged-in user's id
 * string.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.inject.AbstractProvider;

public final class SaveProfileQuestionMethodAutoProvider extends AbstractProvider<SaveProfileQuestionMethod> {
  @Override
  public SaveProfileQuestionMethod get() {
    return new SaveProfileQuestionMethod(
        getInstance(GraphQLProtocolHelper.class),
        getInstance(GraphQlDisablePersistedQuery.class),
        getProviderWithAnnotation(String.class, LoggedInUserId.class));
  }
}
