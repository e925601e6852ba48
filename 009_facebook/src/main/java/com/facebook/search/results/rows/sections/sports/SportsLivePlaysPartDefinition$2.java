/*
 * Binds a sports unit's live plays section and feeds in newer plays over time. Bind shows up to
 * three existing plays, and prepare subscribes to update and new-play events keyed by the unit's
 * id. An update schedules every play after lastIndex on the UI handler, two seconds apart. Each
 * task advances lastIndex and posts a new-play event that the container listener animates in. The
 * binder itself is the handler token, so unbinding or rescheduling cancels only its own pending
 * tasks.
 */
package com.facebook.search.results.rows.sections.sports;

import android.os.SystemClock;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.graphql.model.GraphQLSportsDataMatchDataFact;
import com.facebook.search.results.rows.events.SearchResultsNewSportsLivePlayEvent;
import com.facebook.search.results.rows.events.SearchResultsSportModuleUpdateEvent;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;
import com.facebook.search.results.rows.sections.common.AnimatingLinearLayout;
import com.google.common.collect.ImmutableList;

class SportsLivePlaysPartDefinition$2 implements Binder<AnimatingLinearLayout> {
  final SportsLivePlaysPartDefinition definition;
  final SearchResultsSportsUnit unit;
  /**
   * This is the index of the last play shown or published; -1 means none, so scheduling starts at
   * index 0.
   */
  int lastIndex;

  SportsLivePlaysPartDefinition$2(SportsLivePlaysPartDefinition definition, SearchResultsSportsUnit unit) {
    this.definition = definition;
    this.unit = unit;
    lastIndex = -1;
  }

  static void access$000(SportsLivePlaysPartDefinition$2 binder, SearchResultsSportsUnit unit) {
    binder.schedulePlays(unit);
  }

  @Override
  public final void bind(AnimatingLinearLayout animatingLinearLayout)
  {
    AnimatingLinearLayout view = animatingLinearLayout;
    ImmutableList livePlays = unit.getLivePlays();

    // Show at most the three latest plays
    int offset = 3;
    // The loop walks backwards from the newest play. With five plays it adds indexes 4, 3 and 2;
    // with none it adds nothing.
    for (int i = livePlays.size() - 1; i >= 0 && offset > 0; --offset) {
      view.addViewImmediately(SportsLivePlaysPartDefinition.createFactView(view.getContext(), (GraphQLSportsDataMatchDataFact)livePlays.get(i)));

      --i;
    }

    // This marks every existing play as handled, including those older than the three shown, so
    // only plays appended later get scheduled; an empty list leaves it at -1.
    lastIndex = (livePlays.size() - 1);
  }

  @Override
  public final void unbind(AnimatingLinearLayout container)
  {
    // Cancels every pending callback this binder posted, so plays scheduled for this view stop once
    // it is unbound.
    definition.uiHandler.removeCallbacksAndMessages(this);
    container.clear();
    lastIndex = -1;
  }

  @Override
  public final void prepare(BinderContext context)
  {
    registerUpdateListener(context, unit);
    registerNewPlayListener(context, unit);
  }

  private void registerUpdateListener(BinderContext context, SearchResultsSportsUnit unit)
  {
    context.subscribe(SearchResultsSportModuleUpdateEvent.class, SearchResultsSportModuleUpdateEvent.getUnitId(unit), new SportsLivePlaysPartDefinition$2$1(this));
  }

  private void schedulePlays(SearchResultsSportsUnit unit)
  {
    // Tasks from an earlier update are dropped first, so no play is posted twice.
    definition.uiHandler.removeCallbacksAndMessages(this);
    int index = lastIndex + 1;
    long delayMs = 0;
    for (int i = index; i < unit.getLivePlays().size(); ++i) {
      GraphQLSportsDataMatchDataFact fact = unit.getLivePlays().get(i);
      // For example, with lastIndex 4 and seven plays, index 5 is posted now and index 6 is posted
      // 2000 ms later.
      definition.uiHandler.postAtTime(new SportsLivePlaysPartDefinition$2$2(this, unit, fact, i), this, SystemClock.uptimeMillis() + delayMs);
      delayMs += 2000L;
    }
  }

  private void registerNewPlayListener(BinderContext context, SearchResultsSportsUnit unit)
  {
    context.subscribe(SearchResultsNewSportsLivePlayEvent.class, SearchResultsNewSportsLivePlayEvent.getUnitId(unit), new SportsLivePlaysPartDefinition$2$3(this));
  }
}
