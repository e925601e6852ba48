package com.facebook.search.results.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;

/**
 * Carries two states of a sports unit, keyed by the unit id.
 */
public class SearchResultsSportModuleUpdateEvent implements KeyedEvent<String> {
  private final SearchResultsSportsUnit oldUnit;
  private final SearchResultsSportsUnit newUnit;

  public SearchResultsSportModuleUpdateEvent(
      SearchResultsSportsUnit oldUnit, SearchResultsSportsUnit newUnit) {
    this.oldUnit = oldUnit;
    this.newUnit = newUnit;
  }

  public final SearchResultsSportsUnit getOldUnit() {
    return oldUnit;
  }

  /**
   * The key comes from the old unit with the same id rule as the live play event, so both events
   * share a key for one unit.
   */
  public String getKey() {
    return getUnitId(oldUnit);
  }
  public final String getEventKey() {
    return getKey();
  }

  public static String getUnitId(SearchResultsSportsUnit unit) {
    // The sports unit id is used as the key.
    return unit.getId();
  }
}
