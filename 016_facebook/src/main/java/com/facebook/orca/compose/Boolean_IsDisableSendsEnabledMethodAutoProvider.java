/*
 * Computes the disable-sends Boolean by passing shared preferences, the Product, the
 * QuickExperimentController and the SendRetryExperiment to ComposeModule.isDisableSendsEnabled.
 * The instance path (get, then provideIsDisableSendsEnabled) and the static getter build the same
 * four arguments in the same order. Neither path stores the result, so each call recomputes it.
 */
package com.facebook.orca.compose;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.config.application.Product;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.send.config.SendRetryExperiment;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

public final class Boolean_IsDisableSendsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
      return provideIsDisableSendsEnabled();
  }

  private static Boolean resolveIsDisableSendsEnabled(InjectorLike injector) {
    // The argument order must match provideIsDisableSendsEnabled, so any change to the
    // ComposeModule signature has to be made in both places.
    return ComposeModule.isDisableSendsEnabled(injector.getInstance(FbSharedPreferences.class), injector.getInstance(Product.class), injector.getInstance(QuickExperimentController.class), SendRetryExperiment.getInstance(injector));
  }

  public Boolean provideIsDisableSendsEnabled() {
    return ComposeModule.isDisableSendsEnabled(getInstance(FbSharedPreferences.class), getInstance(Product.class), getInstance(QuickExperimentController.class), SendRetryExperiment.getInstance(this));
  }

  public static Boolean getIsDisableSendsEnabled(InjectorLike injector) {
      return resolveIsDisableSendsEnabled(injector);
  }

  /**
   * Returns a Provider object bound to the injector rather than a computed Boolean.
   */
  public static Provider<Boolean> getIsDisableSendsEnabledProvider(InjectorLike injector) {
    return (Provider) new Provider_Boolean_IsDisableSendsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsDisableSendsEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
