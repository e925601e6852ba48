package com.facebook.identitygrowth.protocol;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.inject.AbstractProvider;

public final class SaveProfileQuestionMethodAutoProvider extends AbstractProvider<SaveProfileQuestionMethod> {
  @Override
  public SaveProfileQuestionMethod get() {
    return new SaveProfileQuestionMethod(
        (GraphQLProtocolHelper) getInstance(GraphQLProtocolHelper.class),
        (GraphQlDisablePersistedQuery) getInstance(GraphQlDisablePersistedQuery.class),
        getProviderWithAnnotation(String.class, LoggedInUserId.class));
  }
}
