package com.facebook.search.suggestions;

/**
 * Told when the retry button of the typeahead error view is tapped, with the error it showed.
 */
public interface TypeaheadErrorView$OnTypeaheadRetryClickListener {
  void onRetryClick(TypeaheadErrorView$TypeaheadErrorType type);
}
