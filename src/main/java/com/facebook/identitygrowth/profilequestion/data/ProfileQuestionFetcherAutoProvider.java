/*
 * Provider that constructs a ProfileQuestionFetcher from the injector, pulling its GraphQL query
 * executor and its blue-service operation factory from the same injector on each get call.
 */
package com.facebook.identitygrowth.profilequestion.data;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.AbstractProvider;

public final class ProfileQuestionFetcherAutoProvider extends AbstractProvider<ProfileQuestionFetcher> {
  @Override
  public ProfileQuestionFetcher get() {
    // Bound as a Singleton, so the injector calls this once.
    return new ProfileQuestionFetcher(
        getInstance(GraphQLQueryExecutor.class),
        getInstance(BlueServiceOperationFactory.class));
  }
}
