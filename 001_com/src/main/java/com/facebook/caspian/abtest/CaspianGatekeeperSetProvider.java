/*
 * Supplies the gatekeeper names this feature area checks, as a fixed one-name set. A single shared
 * instance is built on demand by getInstance from an injector, inside the singleton scope.
 */
package com.facebook.caspian.abtest;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Caspian: Class that exposes your gatekeeper list to service it with GatekeeperSetProvider.
 */
@Singleton
public class CaspianGatekeeperSetProvider implements GatekeeperSetProvider {
  /**
   * Null until getInstance receives a non-null injector, then reused for every later call.
   */
  private static CaspianGatekeeperSetProvider instance;

  @Inject
  public CaspianGatekeeperSetProvider() {
    // Empty
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    // The set holds exactly one name and does not change at run time.
    return ImmutableSet.of(
      "japan_show_notification_jewel");
  }

  /**
   * Locked on the class so that concurrent first calls build only one instance. With a null
   * injector and no instance yet it returns null, and a later call with an injector still builds
   * it.
   */
  public static CaspianGatekeeperSetProvider getInstance(final @Nullable InjectorLike inj) {
    synchronized (CaspianGatekeeperSetProvider.class) {
      if (instance == null) {
        if (inj != null) {
          final ScopeSet scopeSet = ScopeSet.get();
          final byte savedScope = scopeSet.getScope();

          try {
            final SingletonScope scope = inj.getInstance(SingletonScope.class);
            final InjectorThreadStack threadStack = scope.enterScope();

            try {
              instance = CaspianGatekeeperSetProvider.create(inj.getInjector());
            } finally {
              scope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(savedScope);
          }
        }
      }

      return instance;
    }
  }

  private static CaspianGatekeeperSetProvider create(final InjectorLike injector) {
    return new CaspianGatekeeperSetProvider();
  }
}
