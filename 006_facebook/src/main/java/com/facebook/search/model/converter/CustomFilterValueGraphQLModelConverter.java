/*
 * Converts a GraphQL custom-value model from a search query filter into a CustomFilterValue, and
 * hands out one shared converter instance. fromModel is static, so callers need no instance to use
 * it, while getInstance builds the singleton lazily under a class lock for injection.
 */
package com.facebook.search.model.converter;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.model.CustomFilterValue;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields$CustomValue;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomFilterValueGraphQLModelConverter {
  /**
   * Written once inside the synchronized block but first read without the lock; volatile makes
   * that unlocked read see a fully built instance.
   */
  private static volatile CustomFilterValueGraphQLModelConverter INSTANCE;

  @Inject
  public CustomFilterValueGraphQLModelConverter() {
  }

  public static CustomFilterValue fromModel(
      FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryFilterFields$CustomValue value) throws GraphSearchException {
    // The null check is the only validation here, and a BAD_FILTER error lets callers treat a null
    // model like any other malformed filter data.
    if (value == null) {
      throw new GraphSearchException(GraphSearchError.BAD_FILTER, "Got null fromModel!");
    }
    return CustomFilterValue.newBuilder().build();
  }

  public static CustomFilterValueGraphQLModelConverter getInstance(
      @Nullable InjectorLike injector) {
    // If there is no instance yet and the injector is null, nothing is built and null is returned;
    // a later call with an injector can still create it.
    if (INSTANCE == null) {
      synchronized (CustomFilterValueGraphQLModelConverter.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedState = scopeSet.getScope();
          try {
            SingletonScope singletonScope =
                injector.getInstance(SingletonScope.class);
            InjectorThreadStack enterScope = singletonScope.enterScope();
            try {
              injector.getInjector();
              INSTANCE = createInstance();
            } finally {
              SingletonScope.exitScope(enterScope);
            }
          } finally {
            scopeSet.exitScope(savedState);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static CustomFilterValueGraphQLModelConverter createInstance() {
    return new CustomFilterValueGraphQLModelConverter();
  }
}
