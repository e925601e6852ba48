/*
 * Builds a fresh AnalyticsGatekeeperSetProvider on each get call; the class has no dependencies to
 * resolve.
 */
package com.facebook.analytics.module;

import com.facebook.inject.AbstractProvider;

public final class AnalyticsGatekeeperSetProviderAutoProvider
    extends AbstractProvider<AnalyticsGatekeeperSetProvider> {
  @Override
  public AnalyticsGatekeeperSetProvider get() {
    return new AnalyticsGatekeeperSetProvider();
  }
}
