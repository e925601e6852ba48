/*
 * Lazily created singleton that supplies the graph search fragment factory. getInstance builds the
 * one shared instance under double-checked locking while the injector's singleton scope is
 * entered. getFragmentFactories returns an immutable one-element list holding a freshly built
 * GraphSearchFragmentFactory on each call.
 */
package com.facebook.search.fragmentfactory;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphSearchFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  /**
   * Declared volatile so the unlocked null check in getInstance sees the fully constructed object
   * written by another thread inside the lock.
   */
  private static volatile GraphSearchFragmentFactoryInitializer instance;

  private static GraphSearchFragmentFactoryInitializer createInstance() {
    return new GraphSearchFragmentFactoryInitializer();
  }

  public final ImmutableCollection getFragmentFactories() {
    return buildFragmentFactories();
  }

  @Inject
  public GraphSearchFragmentFactoryInitializer() {
  }

  /**
   * A new factory object is built per call, so two calls return lists whose elements are distinct
   * instances.
   */
  private static ImmutableList<? extends IFragmentFactory> buildFragmentFactories() {
    return ImmutableList.of(new GraphSearchFragmentFactoryInitializer$GraphSearchFragmentFactory());
  }

  public static GraphSearchFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GraphSearchFragmentFactoryInitializer.class) {
        // With a null injector nothing is created and null is returned; a later call with a
        // non-null injector can still create the instance.
        if (instance == null && injector != null) {
          // Create the singleton inside the singleton scope, restoring the previous scopes afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          byte scopes = scopeSet.getScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getScopeAwareInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            // Restores the scope byte read before entering, even when creation throws, after the
            // inner finally has already left the singleton scope.
            scopeSet.exitScope(scopes);
          }
        }
      }
    }
    return instance;
  }
}
