/*
 * Carries the budget the user picked and the result of checking it, so that subscribers need not
 * check it again. Both values are fixed at construction; the budget may be null.
 */
package com.facebook.adinterfaces.events;

import com.facebook.adinterfaces.events.external.AdInterfacesEvent;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;

import javax.annotation.Nullable;

/**
 * The user picked another budget; whether it passes the budget checks comes with it.
 */
public class AdInterfacesEvents$SelectedBudgetChangeEvent extends AdInterfacesEvent {
  /**
   * Null when no budget is picked; in that case the amount readers in AdInterfacesDataHelper read
   * it as 0.
   */
  @Nullable private final AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget;
  /**
   * Decided by whoever posts the event; the event itself does not compute it.
   */
  private final boolean isValid;

  public AdInterfacesEvents$SelectedBudgetChangeEvent(
      @Nullable AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget, boolean isValid) {
    this.budget = budget;
    this.isValid = isValid;
  }

  @Nullable
  public AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getBudget() {
    return budget;
  }

  public boolean isValid() {
    return isValid;
  }
}
