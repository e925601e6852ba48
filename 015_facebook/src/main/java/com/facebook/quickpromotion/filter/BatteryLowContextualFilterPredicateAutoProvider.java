/*
 * Creates a new BatteryLowContextualFilterPredicate on each call, passing the BatteryStateManager
 * obtained through the inherited getInstance.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.hardware.BatteryStateManager;
import com.facebook.inject.AbstractProvider;

public final class BatteryLowContextualFilterPredicateAutoProvider extends AbstractProvider<BatteryLowContextualFilterPredicate> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public BatteryLowContextualFilterPredicate createInstance() {
    return new BatteryLowContextualFilterPredicate(getInstance(BatteryStateManager.class));
  }
}
