/*
 * A delayed task that publishes one live play. When the UI handler runs it, it records the play's
 * index on the binder and posts a new-play event for the unit and fact to the shared events
 * stream.
 */
package com.facebook.search.results.rows.sections.sports;

import com.facebook.graphql.model.GraphQLSportsDataMatchDataFact;
import com.facebook.search.results.rows.events.SearchResultsNewSportsLivePlayEvent;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;

class SportsLivePlaysPartDefinition$2$2 implements Runnable {
  final SportsLivePlaysPartDefinition$2 binder;
  final SearchResultsSportsUnit unit;
  final GraphQLSportsDataMatchDataFact fact;
  final int index;

  SportsLivePlaysPartDefinition$2$2(SportsLivePlaysPartDefinition$2 binder, SearchResultsSportsUnit unit, GraphQLSportsDataMatchDataFact fact, int index) {
    this.binder = binder;
    this.unit = unit;
    this.fact = fact;
    this.index = index;
  }

  @Override
  public void run() {
    // This is set before posting, so a later rescheduling resumes after this play.
    binder.lastIndex = index;
    binder.definition.eventsStream.post(new SearchResultsNewSportsLivePlayEvent(unit, fact));
  }
}
