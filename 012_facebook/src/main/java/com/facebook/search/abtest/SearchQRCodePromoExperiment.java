/*
 * Singleton quick experiment whose config carries one display flag read from parameters.
 * getInstance creates the shared instance lazily under the class lock, entering the ScopeSet
 * singleton scope and then the injector's SingletonScope, and leaves both in reverse order.
 * getConfig maps parameters into a new SearchQRCodePromoExperiment$Config on each call.
 */
package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment deciding whether the QR code promo is displayed.
 */
@Singleton
public class SearchQRCodePromoExperiment implements QuickExperiment<SearchQRCodePromoExperiment$Config> {
  @Override
  public final Object getConfig(final QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }

  private static SearchQRCodePromoExperiment createInstance() {
    return new SearchQRCodePromoExperiment();
  }

  private static volatile SearchQRCodePromoExperiment $ul_INSTANCE;

  public static SearchQRCodePromoExperiment getInstance(@Nullable final InjectorLike injector) {
    // The unsynchronized check lets calls after creation skip the lock. The second check under the
    // lock stops two threads that both saw null from creating two instances.
    if ($ul_INSTANCE == null) {
      synchronized (SearchQRCodePromoExperiment.class) {
        // With a null injector nothing is created, and null is returned until some caller passes a
        // real injector.
        if ($ul_INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopes = scopeSet.enterSingletonScope();
          try {
            // The instance is created inside the singleton scope.
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              $ul_INSTANCE = createInstance();
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(oldScopes);
          }
        }
      }
    }
    return $ul_INSTANCE;
  }

  @Inject
  public SearchQRCodePromoExperiment() {
  }

  private static SearchQRCodePromoExperiment$Config buildConfig(final QuickExperimentParameters params) {
    // display_qr_code_promo defaults to false when absent.
    return new SearchQRCodePromoExperiment$Config(params.getBoolean("display_qr_code_promo", false), (byte) 0);
  }
}
