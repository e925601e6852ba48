/*
 * Supplies the event-hosts fragment factory through a lazily created, process-wide initializer.
 * getInstance builds that one instance inside the injector's singleton scope, and
 * getFragmentFactories hands out the factory.
 */
package com.facebook.events.permalink.hostsinfo;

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
public class EventHostsFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  /**
   * Volatile so the double-checked read in getInstance sees a fully constructed instance.
   */
  private static volatile EventHostsFragmentFactoryInitializer INSTANCE;

  @Inject
  public EventHostsFragmentFactoryInitializer() {
  }
  public static EventHostsFragmentFactoryInitializer getInstance(
      @Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (EventHostsFragmentFactoryInitializer.class) {
        if (INSTANCE == null) {
          // With a null injector nothing is created and null is returned, which leaves a later
          // call with an injector free to create the instance.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte previousScope = scopeSet.enterSingletonScope();
            try {
              InjectorThreadStack injectorThreadStack =
                  injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                INSTANCE = EventHostsFragmentFactoryInitializer.create();
              } finally {
                // The two scopes are exited in reverse order of entry, in finally blocks, so scope
                // state is restored even if creation throws.
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(previousScope);
            }
          }
        }
      }
    }
    return INSTANCE;
  }

  @Override
  public final ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // A new list holding a new factory is built on each call.
    return ImmutableList.of(new EventHostsFragmentFactoryInitializer$EventHostsFragmentFactory());
  }

  private static EventHostsFragmentFactoryInitializer create() {
    return new EventHostsFragmentFactoryInitializer();
  }
}
