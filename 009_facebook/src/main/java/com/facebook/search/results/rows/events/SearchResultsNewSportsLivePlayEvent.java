package com.facebook.search.results.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.model.GraphQLSportsDataMatchDataFact;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;

/**
 * Carries a new live play fact for a sports unit, keyed by the unit id.
 */
public class SearchResultsNewSportsLivePlayEvent implements KeyedEvent<String> {
  private final SearchResultsSportsUnit sportsUnit;
  private final GraphQLSportsDataMatchDataFact dataFact;

  public SearchResultsNewSportsLivePlayEvent(
      SearchResultsSportsUnit sportsUnit, GraphQLSportsDataMatchDataFact dataFact) {
    this.sportsUnit = sportsUnit;
    this.dataFact = dataFact;
  }

  public String getKey() {
    return getUnitId(sportsUnit);
  }

  public final GraphQLSportsDataMatchDataFact getDataFact() {
    return dataFact;
  }

  /**
   * Keyed by the unit's id, so a listener can subscribe to the plays of a single sports unit.
   */
  public final String getEventKey() {
    return getKey();
  }

  /**
   * Subscribers must derive their key through this same id for their registration to match the
   * event.
   */
  public static String getUnitId(SearchResultsSportsUnit unit) {
    // The sports unit id is used as the key.
    return unit.getId();
  }
}
