/*
 * Supplies the request counters of this provider's application injector through getInstance.
 */
package com.facebook.analytics.webrequest;

import com.facebook.inject.AbstractProvider;

public final class WebRequestCountersAutoProvider extends AbstractProvider<WebRequestCounters> {
  @Override
  public WebRequestCounters get() {
    return WebRequestCounters.getInstance(this);
  }
}
