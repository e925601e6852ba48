package com.facebook.graphql.executor.iface;

/**
 * Makes the cache visitor that applies the answer of a mutation (a model of the factory's
 * class) to cached data.
 */
public interface CustomMutationVisitorFactory<T> {
  Class getModelClass();

  CacheVisitor createVisitor(T fetchResult);
}
