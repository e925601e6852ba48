/*
 * Immutable typeahead row that carries only a text label. It belongs to the TYPEAHEAD_SUGGESTIONS
 * group, renders as SeeMoreRow, and hands itself to the SeeMoreTypeaheadUnit overload of either
 * visitor type.
 */
package com.facebook.search.model;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SeeMoreTypeaheadUnit implements TypeaheadUnit{
  private final String text;

  public SeeMoreTypeaheadUnit(String text) {
    this.text = text;
  }

  public final String getText() {
    return text;
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return visitor.visit(this);
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return SuggestionGroup$GroupType.TYPEAHEAD_SUGGESTIONS;
  }

  @Override
  public final RowItemViewType getViewType() {
    return RowItemViewType.SeeMoreRow;
  }

}
