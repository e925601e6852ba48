/*
 * Defines the chevron bottomsheet quick experiment, which passes its parameters unchanged into a
 * config wrapper instead of reading named values. getInstance supplies one shared instance through
 * double-checked locking inside singleton scope. getLazyInstance returns a provider that calls
 * getInstance only when get is invoked. The experiment name is the same string as the
 * specification registered for this module.
 */
package com.facebook.caspian.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GeneratedCaspianChevronBottomsheetQuickExperiment
    implements QuickExperiment<GeneratedCaspianChevronBottomsheetQuickExperiment$Config> {
  private static volatile GeneratedCaspianChevronBottomsheetQuickExperiment INSTANCE;

  public static GeneratedCaspianChevronBottomsheetQuickExperiment getInstance(@Nullable final InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (GeneratedCaspianChevronBottomsheetQuickExperiment.class) {
        // With a null injector and no instance yet, nothing is created and null is returned. The
        // lazy provider relies on this to probe for an existing instance.
        if (INSTANCE == null && injector != null) {
          final ScopeSet $previous = ScopeSet.get();
          final byte $scopesEntered = $previous.enterSingletonScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $scopedObjectsStack = scope.enterScope();
            try {
              GeneratedCaspianChevronBottomsheetQuickExperiment _UL_INSTANCE;
              _UL_INSTANCE = create(injector.getApplicationInjector());
              INSTANCE = _UL_INSTANCE;
            } finally {
              SingletonScope.exitScope($scopedObjectsStack);
            }
          } finally {
            $previous.exitScope($scopesEntered);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static GeneratedCaspianChevronBottomsheetQuickExperiment create(final InjectorLike injectorLike) {
    return new GeneratedCaspianChevronBottomsheetQuickExperiment(
            );
  }

  public static Lazy<GeneratedCaspianChevronBottomsheetQuickExperiment> getLazyInstance(final InjectorLike injectorLike) {
    // Returns a new provider on each call. It resolves the instance only on get, so callers such
    // as the cache can hold it before the experiment exists.
    return new Provider_GeneratedCaspianChevronBottomsheetQuickExperiment__com_facebook_caspian_abtest_GeneratedCaspianChevronBottomsheetQuickExperiment__INJECTED_BY_TemplateInjector(injectorLike);
  }

  @Inject
  public GeneratedCaspianChevronBottomsheetQuickExperiment(
      ) {
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // Declared as Object. Each call wraps the given parameters in a new config object.
    return buildConfig(parameters);
  }

  private static GeneratedCaspianChevronBottomsheetQuickExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    return new GeneratedCaspianChevronBottomsheetQuickExperiment$Config(
        parameters
        );
  }

  public String getExperimentName() {
    // Same string as the name in AutoQESpecForCaspianTestModule's specification set.
    return "caspian_chevron_bottomsheet";
  }

}
