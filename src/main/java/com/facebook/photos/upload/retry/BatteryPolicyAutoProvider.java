/*
 * Supplies the BatteryPolicy made by its fromInjector factory, with this provider as injector.
 */
package com.facebook.photos.upload.retry;

import com.facebook.inject.AbstractProvider;

public final class BatteryPolicyAutoProvider extends AbstractProvider<BatteryPolicy> {
  @Override
  public BatteryPolicy get() {
    return BatteryPolicy.fromInjector(this);
  }
}
