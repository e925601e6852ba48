package com.facebook.crowdsourcing.suggestedits.listener;

/**
 * Told when any suggestion on the page has been edited.
 */
public interface SuggestionEditedListener {
  void onSuggestionEdited();
}
