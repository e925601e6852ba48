/*
 * Supplies the sampling policy of this provider's application injector, which getInstance creates
 * or replaces as needed.
 */
package com.facebook.analytics.throttling;

import com.facebook.inject.AbstractProvider;

public final class SampleRatioThrottlingPolicyAutoProvider
    extends AbstractProvider<SampleRatioThrottlingPolicy> {
  @Override
  public SampleRatioThrottlingPolicy get() {
    return SampleRatioThrottlingPolicy.getInstance(this);
  }
}
