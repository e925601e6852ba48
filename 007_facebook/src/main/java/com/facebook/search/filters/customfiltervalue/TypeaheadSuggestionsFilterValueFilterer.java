/*
 * Narrows a list of filter values to those whose key matches a query, keeping their order. It
 * builds one normalized text matcher from the query and tests each value's key against it. The
 * controller uses it as its filterSuggestions step.
 */
package com.facebook.search.filters.customfiltervalue;

import com.facebook.inject.InjectorLike;
import com.facebook.search.model.FilterValue;
import com.facebook.search.util.TypeaheadNormalizedTextMatcher;
import com.facebook.search.util.TypeaheadNormalizedTextMatcherProvider;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Filters an ImmutableList<FilterValue> based on a query.
 */
public class TypeaheadSuggestionsFilterValueFilterer {

  private final TypeaheadNormalizedTextMatcherProvider matcherProvider;

  public static TypeaheadSuggestionsFilterValueFilterer getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public TypeaheadSuggestionsFilterValueFilterer(TypeaheadNormalizedTextMatcherProvider matcherProvider) {
    this.matcherProvider = matcherProvider;
  }

  public final ImmutableList<FilterValue> filterValues(
      ImmutableList<FilterValue> suggestions, String query) {
    ImmutableList.Builder<FilterValue> filteredSuggestions =
        new ImmutableList.Builder<FilterValue>();
    // One matcher is built per call and reused for every suggestion.
    TypeaheadNormalizedTextMatcher matcher = matcherProvider.newMatcher(query);
    for (FilterValue suggestion : suggestions) {
      // Only the key is tested; other fields of the value are ignored.
      if (matcher.matches(suggestion.getKey())) {
        filteredSuggestions.add(suggestion);
      }
    }
    return filteredSuggestions.build();
  }

  private static TypeaheadSuggestionsFilterValueFilterer createInstance(InjectorLike injector) {
    // Gets the matcher provider on demand from the injector instead of building one here.
    return new TypeaheadSuggestionsFilterValueFilterer(
        injector.getOnDemandAssistedProviderForStaticDi(TypeaheadNormalizedTextMatcherProvider.class));
  }
}
