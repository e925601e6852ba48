/*
 * Immutable pairing of a group type with the Guava ImmutableList of typeahead units shown under
 * it. The one-argument constructor supplies an empty list.
 */
package com.facebook.search.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SuggestionGroup {
  private final SuggestionGroup$GroupType type;
  private final ImmutableList<TypeaheadUnit> items;

  public SuggestionGroup(SuggestionGroup$GroupType type) {
    this(type, ImmutableList.<TypeaheadUnit>of());
  }

  public SuggestionGroup(SuggestionGroup$GroupType type, ImmutableList<TypeaheadUnit> list) {
    this.type = type;
    // A null list throws NullPointerException here, but the type is stored without any check and
    // may be null.
    this.items = Preconditions.checkNotNull(list);
  }

  public final SuggestionGroup$GroupType getType() {
    return type;
  }

  public final ImmutableList<TypeaheadUnit> getItems() {
    return items;
  }
}
