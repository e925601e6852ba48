package com.facebook.search.model;

/**
 * Shared interface for the graph search typeahead units.
 */
public interface TypeaheadUnit {
  <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor);
  /**
   * Implementations call visitor.visit(this) so the concrete overload is chosen.
   */
  void accept(TypeaheadSuggestionVisitor visitor);

  /**
   * Decides which suggestion group the unit is listed under.
   */
  SuggestionGroup$GroupType getGroupType();

  RowItemViewType getViewType();
}
