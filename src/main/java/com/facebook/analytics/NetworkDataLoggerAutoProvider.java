/*
 * Supplies the network data logger to injection, passing itself as the injector.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractProvider;

public final class NetworkDataLoggerAutoProvider extends AbstractProvider<NetworkDataLogger> {
  @Override
  public NetworkDataLogger get() {
    return NetworkDataLogger.getInstance(this);
  }
}
