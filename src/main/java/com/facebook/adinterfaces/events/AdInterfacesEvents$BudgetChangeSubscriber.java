package com.facebook.adinterfaces.events;

import com.facebook.adinterfaces.events.external.AdInterfacesEventSubscriber;

/**
 * Told when the user picks another budget ({@link AdInterfacesEvents$SelectedBudgetChangeEvent}).
 * Raw, so a subclass may take the event as a plain FbEvent.
 */
@SuppressWarnings("rawtypes")
public abstract class AdInterfacesEvents$BudgetChangeSubscriber extends AdInterfacesEventSubscriber {
  @Override
  public Class getEventClass() {
    return AdInterfacesEvents$SelectedBudgetChangeEvent.class;
  }
}
