/*
 * The double-dispatch target for suggestions. The accept(TypeaheadSuggestionVisitor) method in
 * each suggestion class shown calls the one method here that matches its own class, so a subclass
 * can handle all eight kinds without instanceof checks. Adding a new kind means adding an abstract
 * method here, which every subclass must then implement.
 */
package com.facebook.search.model;

public abstract class TypeaheadSuggestionVisitor {
  public abstract void visitEntitySuggestion(EntitySuggestion entitySuggestion);
  public abstract void visitKeywordSuggestion(KeywordSuggestion keywordSuggestion);
  public abstract void visitNeedleSearchSuggestion(NeedleSearchSuggestion needleSearchSuggestion);
  public abstract void visitNullStateSeeMoreSuggestion(
      NullStateSeeMoreSuggestion suggestion);
  public abstract void visitRecentSearchSuggestion(RecentSearchSuggestion suggestion);
  public abstract void visitSeeMoreResult(SeeMoreResult suggestion);
  public abstract void visitShortcutSuggestion(ShortcutSuggestion shortcutSuggestion);
  public abstract void visitTrendingEntitySuggestion(TrendingEntitySuggestion suggestion);
}
