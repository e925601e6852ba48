/*
 * The value-returning counterpart of TypeaheadSuggestionVisitor, with one abstract method for each
 * of the eight suggestion kinds. The accept(TypeaheadSuggestionVisitorWithReturn) method in the
 * suggestion classes shown returns the chosen method's result directly, so one call maps any
 * suggestion to a ReturnType.
 */
package com.facebook.search.model;

public abstract class TypeaheadSuggestionVisitorWithReturn<ReturnType> {
  public abstract ReturnType visitEntitySuggestion(EntitySuggestion entitySuggestion);
  public abstract ReturnType visitKeywordSuggestion(KeywordSuggestion keywordSuggestion);
  public abstract ReturnType visitNeedleSearchSuggestion(
      NeedleSearchSuggestion needleSearchSuggestion);
  public abstract ReturnType visitNullStateSeeMoreSuggestion(
      NullStateSeeMoreSuggestion suggestion);
  public abstract ReturnType visitRecentSearchSuggestion(RecentSearchSuggestion suggestion);
  public abstract ReturnType visitSeeMoreResult(SeeMoreResult suggestion);
  public abstract ReturnType visitShortcutSuggestion(ShortcutSuggestion shortcutSuggestion);
  public abstract ReturnType visitTrendingEntitySuggestion(TrendingEntitySuggestion suggestion);
}
