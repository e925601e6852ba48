package com.facebook.ui.typeahead;

import com.google.common.collect.ImmutableList;

/**
 * Gets each list of suggestions a typeahead controller publishes.
 */
public interface BaseTypeaheadController$OnNewSuggestionsListener<T> {
  void onNewSuggestions(ImmutableList<T> suggestions);
}
