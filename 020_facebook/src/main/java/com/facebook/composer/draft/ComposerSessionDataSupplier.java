/*
 * Supplies extra text for error reports: the state of open composer sessions, taken from the
 * session tracker. The tracker is reached through a lazy handle, so it is only resolved when a
 * report asks for data. The singleton is created once, under the class lock, inside the singleton
 * scope.
 */
package com.facebook.composer.draft;

import com.facebook.common.errorreporting.FbCustomReportDataSupplier;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ComposerSessionDataSupplier implements FbCustomReportDataSupplier {

  private static ComposerSessionDataSupplier instance;
  private Lazy<ComposerSessionTracker> trackerLazy;

  private static ComposerSessionDataSupplier createInstance(InjectorLike injector) {
    return new ComposerSessionDataSupplier(ComposerSessionTracker.getLazy(injector));
  }

  /** Returns the singleton, creating it inside the singleton scope on first use. */
  public static ComposerSessionDataSupplier getInstance(@Nullable InjectorLike injector) {
    // Only the first call with a non-null injector creates the instance; calls with null just read
    // it, possibly getting null.
    synchronized (ComposerSessionDataSupplier.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }

  @Inject
  public ComposerSessionDataSupplier(
      Lazy<ComposerSessionTracker> trackerLazy) {
    this.trackerLazy = trackerLazy;
  }

  @Override
  public String getCustomData(Throwable exception) {
    // The lazy handle is read twice; when it yields null the report gets "none", otherwise the
    // tracker's per-session lines.
    return trackerLazy.get() != null ?
        trackerLazy.get().dumpSessions() : "none";
  }

}
