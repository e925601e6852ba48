/*
 * A suggestion entry that carries nothing but a group type, so one class can stand in any group.
 * Visitors receive it through their null-state see-more method. The group is stored as given
 * without a null check.
 */
package com.facebook.search.model;


public class NullStateSeeMoreSuggestion implements TypeaheadSuggestion {

  private final SuggestionGroup$GroupType groupType;

  public NullStateSeeMoreSuggestion(SuggestionGroup$GroupType groupType) {
    this.groupType = groupType;
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return visitor.visitNullStateSeeMoreSuggestion(this);
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
    visitor.visitNullStateSeeMoreSuggestion(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return groupType;
  }
}
