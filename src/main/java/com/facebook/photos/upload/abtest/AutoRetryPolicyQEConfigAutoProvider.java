/*
 * Hands out the shared instance from getInstance, built with this injector on first use.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.inject.AbstractProvider;

public final class AutoRetryPolicyQEConfigAutoProvider extends AbstractProvider<AutoRetryPolicyQEConfig> {
  @Override
  public AutoRetryPolicyQEConfig get() {
    return AutoRetryPolicyQEConfig.getInstance(this);
  }
}
