/*
 * Supplies the device utils of this provider's application injector through getInstance.
 */
package com.facebook.analytics.util;

import com.facebook.inject.AbstractProvider;

public final class AnalyticsDeviceUtilsAutoProvider extends AbstractProvider<AnalyticsDeviceUtils> {
  @Override
  public AnalyticsDeviceUtils get() {
    return AnalyticsDeviceUtils.getInstance(this);
  }
}
