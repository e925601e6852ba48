/*
 * Passes when the device's Wi-Fi connection state matches the filter value. The value "true"
 * requires Wi-Fi, and any other text requires no Wi-Fi. The device condition helper is queried on
 * each call, so the result follows the current connection.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.device.DeviceConditionHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class WifiConnectedContextualFilterPredicate extends AbstractContextualFilterPredicate {
  private final DeviceConditionHelper deviceConditionHelper;

  @Inject
  public WifiConnectedContextualFilterPredicate(DeviceConditionHelper deviceConditionHelper) {
    this.deviceConditionHelper = deviceConditionHelper;
  }

  @Override
  public QuickPromotionDefinition.ContextualFilter.Type getFilterType() {
    return QuickPromotionDefinition.ContextualFilter.Type.WIFI_CONNECTED;
  }

  @Override
  public boolean passesFilter(
      @Nonnull QuickPromotionDefinition quickPromotionDefinition,
      @Nonnull QuickPromotionDefinition.ContextualFilter contextualFilter) {
    // A null value throws here; without this check, Boolean.parseBoolean would quietly read null
    // as false.
    Preconditions.checkNotNull(contextualFilter.value);
    // Boolean.parseBoolean returns true only for "true", ignoring case. A value such as "yes" or
    // "1" is therefore read as false and passes only when Wi-Fi is off.
    return (deviceConditionHelper.isWifiConnected() == Boolean.parseBoolean(contextualFilter.value));
  }

  private static WifiConnectedContextualFilterPredicate createInstance(InjectorLike injector) {
    return new WifiConnectedContextualFilterPredicate(DeviceConditionHelper.getInstance(injector));
  }

  /**
   * Creates a new predicate on each call instead of sharing one.
   */
  public static WifiConnectedContextualFilterPredicate getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
