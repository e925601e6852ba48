/*
 * Side-effecting visitor with one abstract visit overload for each of the eight concrete unit
 * types. Every unit's accept calls visit(this), so overload resolution on the unit's own class
 * picks the method without casts. A new unit type needs an overload here and in
 * TypeaheadSuggestionVisitorWithReturn, and every subclass must implement it.
 */
package com.facebook.search.model;

public abstract class TypeaheadSuggestionVisitor {
  public abstract void visit(KeywordTypeaheadUnit keywordTypeaheadUnit);

  public abstract void visit(EntityTypeaheadUnit entityTypeaheadUnit);

  public abstract void visit(RecentSearchTypeaheadUnit recentSearchTypeaheadUnit);

  public abstract void visit(ShortcutTypeaheadUnit shortcutTypeaheadUnit);

  public abstract void visit(TrendingTypeaheadUnit trendingTypeaheadUnit);

  public abstract void visit(SeeMoreTypeaheadUnit seeMoreTypeaheadUnit);

  public abstract void visit(NullStateSeeMoreTypeaheadUnit nullStateSeeMoreTypeaheadUnit);

  public abstract void visit(SeeMoreResultPageUnit seeMoreResultPageUnit);
}
