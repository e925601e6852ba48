/*
 * Visitor counterpart that returns a value of the caller's chosen type. It has the same eight
 * overloads as TypeaheadSuggestionVisitor, and each unit's generic accept returns whatever its
 * matching visit produces, so a switch over unit types becomes one subclass returning, for
 * example, a row view or a log string.
 */
package com.facebook.search.model;

public abstract class TypeaheadSuggestionVisitorWithReturn<ReturnType> {
  public abstract ReturnType visit(KeywordTypeaheadUnit keywordTypeaheadUnit);

  public abstract ReturnType visit(EntityTypeaheadUnit entityTypeaheadUnit);

  public abstract ReturnType visit(RecentSearchTypeaheadUnit recentSearchTypeaheadUnit);

  public abstract ReturnType visit(ShortcutTypeaheadUnit shortcutTypeaheadUnit);

  public abstract ReturnType visit(TrendingTypeaheadUnit trendingTypeaheadUnit);

  public abstract ReturnType visit(SeeMoreTypeaheadUnit seeMoreTypeaheadUnit);

  public abstract ReturnType visit(NullStateSeeMoreTypeaheadUnit nullStateSeeMoreTypeaheadUnit);

  public abstract ReturnType visit(SeeMoreResultPageUnit seeMoreResultPageUnit);
}
