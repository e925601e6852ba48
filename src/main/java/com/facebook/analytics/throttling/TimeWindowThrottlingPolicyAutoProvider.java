/*
 * Supplies the throttling policy of this provider's application injector, which getInstance
 * creates or replaces as needed.
 */
package com.facebook.analytics.throttling;

import com.facebook.inject.AbstractProvider;

public final class TimeWindowThrottlingPolicyAutoProvider
    extends AbstractProvider<TimeWindowThrottlingPolicy> {
  @Override
  public TimeWindowThrottlingPolicy get() {
    return TimeWindowThrottlingPolicy.getInstance(this);
  }
}
