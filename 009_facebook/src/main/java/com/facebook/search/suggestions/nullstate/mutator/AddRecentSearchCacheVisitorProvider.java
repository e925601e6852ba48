/*
 * Assisted factory for AddRecentSearchCacheVisitor: callers pass the search and limit, and create
 * takes the converter and the update-enabled flag from the injector that backs this provider.
 */
package com.facebook.search.suggestions.nullstate.mutator;

import com.facebook.graphql.executor.Boolean_IsConsistencyVisitorUpdateEnabledGatekeeperAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.model.RecentSearchTypeaheadUnit;
import com.facebook.search.model.converter.RecentSearchSuggestionGraphQLModelConverter;

public class AddRecentSearchCacheVisitorProvider extends AbstractAssistedProvider<AddRecentSearchCacheVisitor> {
  /**
   * Builds a new visitor on every call, with nothing kept between calls.
   */
  public final AddRecentSearchCacheVisitor create(RecentSearchTypeaheadUnit input, Integer limit) {
    return new AddRecentSearchCacheVisitor(
        input,
        limit,
        RecentSearchSuggestionGraphQLModelConverter.getInstance(this),
        Boolean_IsConsistencyVisitorUpdateEnabledGatekeeperAutoProvider.getInstance(this));
  }
}
