/*
 * Sends soft errors tagged with the reporting class to the app's error reporter, held as one
 * lazily created process-wide instance. getInstance builds it under double-checked locking on a
 * volatile field, inside the singleton scope, from the application injector. Both reporting
 * methods then share that one reporter.
 */
package com.facebook.adinterfaces.error;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper to send errors to our error reporting systems
 */
@Singleton
public class AdInterfacesErrorReporter {

  private FbErrorReporter errorReporter;
  /**
   * Volatile so a thread that sees it non-null also sees the fully built reporter; stays null
   * until a call supplies an injector.
   */
  private static volatile AdInterfacesErrorReporter instance = null;

  public static AdInterfacesErrorReporter getInstance(@Nullable InjectorLike injector) {
    try {
      if (instance == null) {
        synchronized (AdInterfacesErrorReporter.class) {
          // A null injector cannot build the reporter, so the call returns the current instance,
          // which is null if none was built yet.
          if (instance == null && injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte previousState = scopeSet.getScope();

            try {
              SingletonScope scope = injector.getInstance(
                  SingletonScope.class);
              InjectorThreadStack threadStack = scope.enterScope();

              try {
                instance = createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(threadStack);
              }
            } finally {
              // Restores the scope state saved before entering, even if construction throws.
              scopeSet.exitScope(previousState);
            }
          }
        }
      }

      return instance;
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  private static AdInterfacesErrorReporter createInstance(InjectorLike injector) {
    return new AdInterfacesErrorReporter(
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector)
    );
  }

  @Inject
  AdInterfacesErrorReporter(FbErrorReporter fbErrorReporter) {
    errorReporter = fbErrorReporter;
  }

  public final void reportError(Class clazz, String msg, Throwable t) {
    // The category is the prefix plus Class.toString, e.g. "Ad Interfaces: class
    // com.facebook.adinterfaces.events.AdInterfacesEventBus", so errors group by reporting class.
    errorReporter.softReport(
        SoftError.newBuilder("Ad Interfaces: " + clazz.toString(), msg)
            .setCause(t)
            .build()
    );
  }

  public final void reportSoftError(Class clazz, String msg) {
    errorReporter.softReport(
        SoftError.newBuilder("Ad Interfaces: " + clazz.toString(), msg)
            .build()
    );
  }

  // Rethrows any throwable without requiring it to be declared
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
