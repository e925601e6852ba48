/*
 * Event carrying a custom budget amount as a currency quantity model, set once at construction.
 */
package com.facebook.adinterfaces.events;

import com.facebook.adinterfaces.events.external.AdInterfacesEvent;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;

public class AdInterfacesEvents$CustomBudgetChangeEvent extends AdInterfacesEvent {

  /**
   * Final, so each event keeps the amount it was built with.
   */
  private final AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget;

  public AdInterfacesEvents$CustomBudgetChangeEvent(
      AdInterfacesQueryFragmentsModels$CurrencyQuantityModel currencyQuantityModel) {
    budget = currencyQuantityModel;
  }
}
