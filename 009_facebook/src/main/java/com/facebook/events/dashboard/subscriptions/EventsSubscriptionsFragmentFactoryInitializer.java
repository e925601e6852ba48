/*
 * Process-wide singleton that hands the events subscriptions fragment factory to the fragment
 * factory system. getInstance creates it lazily with double-checked locking on a volatile field,
 * entering the singleton scope while constructing and restoring the previous scopes in finally
 * blocks even if creation throws.
 */
package com.facebook.events.dashboard.subscriptions;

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
public class EventsSubscriptionsFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static volatile EventsSubscriptionsFragmentFactoryInitializer instance;

  private static EventsSubscriptionsFragmentFactoryInitializer newInstance() {
    return new EventsSubscriptionsFragmentFactoryInitializer();
  }

  @Inject
  public EventsSubscriptionsFragmentFactoryInitializer() {
  }

  @Override
  public final ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // A new factory object is built on each call; the list always holds exactly one.
    return ImmutableList.of(new EventsSubscriptionsFragmentFactoryInitializer$EventsSubscriptionsFragmentFactory());
  }

  public static EventsSubscriptionsFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (EventsSubscriptionsFragmentFactoryInitializer.class) {
        // A null injector leaves instance null, so getInstance returns null until some call
        // supplies an injector.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              instance = newInstance();
            }
            finally {
              // Scopes are left in reverse order of entry: the singleton scope stack first, then
              // the scope set's previous scope.
              SingletonScope.exitScope(stack);
            }
          }
          finally {
            scopeSet.exitScope(oldScope);
          }
        }
      }
    }
    return instance;
  }
}
