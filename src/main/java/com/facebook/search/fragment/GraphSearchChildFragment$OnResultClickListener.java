package com.facebook.search.fragment;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.search.model.TypeaheadUnit;

/**
 * Told what the user picked in a search child fragment.
 */
public interface GraphSearchChildFragment$OnResultClickListener {
  void onSuggestionClicked(TypeaheadUnit unit);

  /**
   * The typed text was submitted as a search, to be shown in the given style.
   */
  void onSearchSubmitted(GraphQLGraphSearchResultsDisplayStyle displayStyle);
}
