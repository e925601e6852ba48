/*
 * Injector provider that builds a new consistency cache factory on every get call, taking its
 * config, disk cache and object mapper from the injector.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 一致性缓存工厂提供者
 */
public final class ConsistencyCacheFactoryAutoProvider extends AbstractProvider<ConsistencyCacheFactory> {
  @Override
  public ConsistencyCacheFactory get() {
    return createConsistencyCacheFactory();
  }

  public ConsistencyCacheFactory createConsistencyCacheFactory() {
    return new ConsistencyCacheFactory(
        getInstance(ConsistencyConfig.class),
        getInstance(GraphQLDiskCache.class),
        getInstance(ObjectMapper.class));
  }
}
