/*
 * Injector provider that creates a consistency type helper from the injected object mapper each
 * time get is called.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class ConsistencyTypeHelperAutoProvider extends AbstractProvider<ConsistencyTypeHelper> {
  @Override
  public ConsistencyTypeHelper get() {
    return createConsistencyTypeHelper();
  }

  public ConsistencyTypeHelper createConsistencyTypeHelper() {
    return new ConsistencyTypeHelper(getInstance(ObjectMapper.class));
  }
}
