package com.facebook.search.suggestions;

import com.facebook.search.model.SuggestionGroup;
import com.facebook.search.suggestions.nullstate.NullStateSupplier;
import com.google.common.collect.ImmutableList;

/**
 * Told the null-state suggestion groups, and how complete they are, each time the controller
 * loads the null state.
 */
public interface BaseSuggestionsTypeaheadController$OnLoadNullStateListener {
  void onNullStateReady(
      ImmutableList<SuggestionGroup> groups, NullStateSupplier.Readiness readiness);
}
