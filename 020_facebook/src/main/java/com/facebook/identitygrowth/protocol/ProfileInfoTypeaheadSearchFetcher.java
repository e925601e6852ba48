/*
 * Fetches typeahead pages for a profile section and a search string. The injector factory and the
 * injected constructor both pass an executor and a GraphQL query executor to the base fetcher.
 * fetchTypeaheadResults builds the search query with its three parameters and runs it through the
 * base class. It supplies a transformer that reduces the response to a list of result pages for
 * the callback.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.InjectorLike;
import com.facebook.places.future.SimpleExecutor;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Class that retrieves data for typeahead results based on provided search query.
 */
public class ProfileInfoTypeaheadSearchFetcher
    extends ProfileInfoTypeaheadFetcher<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> {

  private static ProfileInfoTypeaheadSearchFetcher createInstance(final InjectorLike injector) {
    return new ProfileInfoTypeaheadSearchFetcher(
        SimpleExecutor.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector));
  }

  /**
   * Each call builds a new fetcher through createInstance; no instance is cached here.
   */
  public static ProfileInfoTypeaheadSearchFetcher getInstance(final InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ProfileInfoTypeaheadSearchFetcher(
      SimpleExecutor simpleExecutor,
      GraphQLQueryExecutor graphQLQueryExecutor) {
    super(simpleExecutor, graphQLQueryExecutor);
  }

  public void fetchTypeaheadResults(
      String profileSection,
      String searchQuery,
      @Nullable FutureCallback<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>> callback) {
    // Requests at most 10 results
    final ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryString query =
        ProfileInfoTypeaheadSearchGraphQL.profileInfoTypeaheadSearchQueryString()
            .setSearchQuery(searchQuery)
            .setProfileSection(profileSection)
            .setResultsNum(Integer.toString(10));

    // The callback may be null, as its annotation allows; a new transformer bound to this fetcher
    // is created on every call.
    executeQuery(query, callback, new ProfileInfoTypeaheadSearchFetcher$1(this));
  }
}
