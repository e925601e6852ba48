package com.facebook.search.model;


/**
 * A typeahead suggestion that can be visited and belongs to a suggestion group.
 */
public interface TypeaheadSuggestion {
  /**
   * Each implementation calls its own visit method, so callers can branch on the concrete type
   * without instanceof checks.
   */
  public <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor);
  public void accept(TypeaheadSuggestionVisitor visitor);
  public SuggestionGroup$GroupType getGroupType();
}
