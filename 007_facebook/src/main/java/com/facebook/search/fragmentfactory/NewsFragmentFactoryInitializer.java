/*
 * Singleton holder for the fragment factories this initializer contributes. getInstance creates
 * the single instance lazily with double-checked locking while the injector's singleton scope is
 * entered, then restores both the singleton scope stack and the previous scope byte.
 * getFragmentFactories returns an immutable list containing only a NewsFragmentFactory.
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
public class NewsFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  /**
   * Written once under the class lock; volatile lets the unlocked null check see the completed
   * object.
   */
  private static volatile NewsFragmentFactoryInitializer instance;

  private static NewsFragmentFactoryInitializer createInstance() {
    return new NewsFragmentFactoryInitializer();
  }

  @Inject
  public NewsFragmentFactoryInitializer() {
  }

  public static NewsFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (NewsFragmentFactoryInitializer.class) {
        // A null injector leaves the instance unset and getInstance returns null; a later call
        // with a non-null injector creates it.
        if (instance == null && injector != null) {
          // Create the singleton inside the singleton scope, restoring the previous scopes afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          byte scopes = scopeSet.getScope();
          try {
            // The inner finally leaves the singleton scope before the outer finally restores the
            // earlier scope byte, so the two are undone in reverse order of entry even if
            // construction throws.
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getScopeAwareInjector();
              instance = createInstance();
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(scopes);
          }
        }
      }
    }
    return instance;
  }

  /**
   * Registers the NEWS_FRAGMENT factory (LIVE_CONVERSATIONS_FULL_STORIES_FRAGMENT is registered by
   * LiveConversationsFragmentFactoryInitializer). New factory objects are built on every call.
   */
  public final ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // ImmutableList.of with one element gives a list of size one that callers cannot modify.
    return ImmutableList.of(new NewsFragmentFactoryInitializer$NewsFragmentFactory());
  }
}
