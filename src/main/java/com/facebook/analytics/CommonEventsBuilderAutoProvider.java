/*
 * Returns CommonEventsBuilder.getInstance, which creates a new, stateless builder on every call.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractProvider;

public final class CommonEventsBuilderAutoProvider extends AbstractProvider<CommonEventsBuilder> {
  @Override
  public CommonEventsBuilder get() {
    return CommonEventsBuilder.getInstance(this);
  }
}
