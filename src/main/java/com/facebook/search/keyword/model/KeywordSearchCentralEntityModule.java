package com.facebook.search.keyword.model;

import javax.annotation.Nullable;

/**
 * A result module about one central entity (a page, a person or a group), shown as a card of
 * pictures above the entity's name and facts.
 */
public abstract class KeywordSearchCentralEntityModule {

  @Nullable
  public abstract String getId();

  @Nullable
  public abstract String getName();

  /**
   * A card is only shown for an entity that has an id and a name.
   */
  public boolean isValid() {
    return getId() != null && getName() != null;
  }
}
