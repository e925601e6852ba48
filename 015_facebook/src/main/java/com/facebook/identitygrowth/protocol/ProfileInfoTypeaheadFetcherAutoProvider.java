/*
 * Builds the typeahead fetcher through its SimpleFutures constructor, so injected instances
 * support fetchTypeahead and cancel.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.AbstractProvider;
import com.facebook.places.future.SimpleFutures;

public final class ProfileInfoTypeaheadFetcherAutoProvider extends AbstractProvider<ProfileInfoTypeaheadFetcher> {
  @Override
  public ProfileInfoTypeaheadFetcher get() {
    return new ProfileInfoTypeaheadFetcher(getInstance(SimpleFutures.class), getInstance(GraphQLQueryExecutor.class));
  }
}
