package com.facebook.search.suggestions;

import com.facebook.search.model.RowItemViewType;
import com.facebook.search.model.SuggestionGroup$GroupType;
import com.facebook.search.model.TypeaheadSuggestionVisitor;
import com.facebook.search.model.TypeaheadSuggestionVisitorWithReturn;
import com.facebook.search.model.TypeaheadUnit;

/**
 * The header row above a group of suggestions, titled after the group. The first header of the
 * list is marked, so that the list can draw it without a divider above. It stands for no
 * suggestion, so a suggestion visitor has nothing to visit: accept returns null and visits nothing.
 */
public class HeaderRowTypeaheadUnit implements TypeaheadUnit {
  private final SuggestionGroup$GroupType groupType;
  private final boolean firstHeader;

  public HeaderRowTypeaheadUnit(SuggestionGroup$GroupType groupType, boolean firstHeader) {
    this.groupType = groupType;
    this.firstHeader = firstHeader;
  }

  /** True for the first header of the list. */
  public final boolean isFirstHeader() {
    return firstHeader;
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return null;
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
  }

  /** The group this header titles. */
  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return groupType;
  }

  @Override
  public final RowItemViewType getViewType() {
    return RowItemViewType.Header;
  }
}
