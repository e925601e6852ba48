/*
 * Reacts to a sports module update event for the bound unit. When a clock view is present, it asks
 * the owning binder to schedule the plays of the event's old unit; otherwise it does nothing.
 */
package com.facebook.search.results.rows.sections.sports;

import com.facebook.feed.rows.core.binding.BinderAction;
import com.facebook.search.results.rows.events.SearchResultsSportModuleUpdateEvent;
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Optional;

class SportsLivePlaysPartDefinition$2$1 implements BinderAction<SearchResultsSportModuleUpdateEvent, BetterTextView> {
  final SportsLivePlaysPartDefinition$2 binder;

  SportsLivePlaysPartDefinition$2$1(SportsLivePlaysPartDefinition$2 binder) {
    this.binder = binder;
  }

  public final void dispatch(SearchResultsSportModuleUpdateEvent event, Optional<BetterTextView> clockView)
  {
    if (clockView.isPresent())
      SportsLivePlaysPartDefinition$2.access$000(binder, event.getOldUnit());
  }
}
