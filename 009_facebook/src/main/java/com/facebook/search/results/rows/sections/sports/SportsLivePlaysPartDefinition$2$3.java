/*
 * Handles a new live play event for the bound unit. It grows the live plays container to the full
 * section height and animates in a text view built from the event's fact. Nothing happens when no
 * container is present.
 */
package com.facebook.search.results.rows.sections.sports;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BinderAction;
import com.facebook.search.results.rows.events.SearchResultsNewSportsLivePlayEvent;
import com.facebook.search.results.rows.sections.common.AnimatingLinearLayout;
import com.google.common.base.Optional;

class SportsLivePlaysPartDefinition$2$3 implements BinderAction<SearchResultsNewSportsLivePlayEvent, AnimatingLinearLayout> {
  final SportsLivePlaysPartDefinition$2 binder;

  SportsLivePlaysPartDefinition$2$3(SportsLivePlaysPartDefinition$2 binder) {
    this.binder = binder;
  }

  public final void dispatch(SearchResultsNewSportsLivePlayEvent event, Optional<AnimatingLinearLayout> container)
  {
    if (container.isPresent()) {
      // Expand the live plays container
      AnimatingLinearLayout layout = container.get();
      // The height is applied on every event, and the first event expands the section from the
      // empty height set when the row view was created.
      layout.setHeightInPx(layout.getResources().getDimensionPixelSize(R.dimen.sports_module_live_plays_section_height));

      // Animate adding the new play
      layout.animateInView(SportsLivePlaysPartDefinition.createFactView(layout.getContext(), event.getDataFact()));
    }
  }
}
