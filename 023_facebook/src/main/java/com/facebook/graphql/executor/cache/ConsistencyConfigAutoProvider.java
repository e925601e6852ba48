/*
 * Injector provider that returns a new consistency config on each get; the config needs no
 * dependencies.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.inject.AbstractProvider;

public final class ConsistencyConfigAutoProvider extends AbstractProvider<ConsistencyConfig> {
  @Override
  public ConsistencyConfig get() {
    return createConsistencyConfig();
  }

  public ConsistencyConfig createConsistencyConfig() {
    return new ConsistencyConfig();
  }
}
