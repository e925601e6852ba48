/*
 * Filter of type REMAINING_BATTERY_LEVEL that passes while the battery level, scaled by 100, is at
 * or above the number given in the filter value.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.hardware.BatteryStateManager;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class BatteryLowContextualFilterPredicate extends AbstractContextualFilterPredicate {

  private final BatteryStateManager batteryStateManager;

  @Inject
  public BatteryLowContextualFilterPredicate(BatteryStateManager batteryStateManager) {
    this.batteryStateManager = batteryStateManager;
  }

  @Override
  public Type getFilterType() {
    return Type.REMAINING_BATTERY_LEVEL;
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion, @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // A level of 0.25 becomes 25, which passes "20" and "25" but fails "30"; a null value has
    // already failed the check above, and non-numeric text throws NumberFormatException.
    return batteryStateManager.getBatteryLevel() * 100 >= Float.parseFloat(filter.value);
  }
}
