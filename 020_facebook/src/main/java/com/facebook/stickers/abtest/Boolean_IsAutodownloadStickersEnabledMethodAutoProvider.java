/*
 * Supplies the autodownload-stickers flag as an injectable Boolean. The value comes from
 * StickerAbTestingModule.isAutodownloadStickersEnabled, which is given a QuickExperimentController
 * and the StickersUsabilityImprovementsQuickExperiment singleton.
 */
package com.facebook.stickers.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsAutodownloadStickersEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  /**
   * Each call recomputes the flag, since no result is cached in this class.
   */
  @Override
  public Boolean get() {
    return provideAutodownloadStickersEnabled();
  }

  /**
   * Static path: both inputs are resolved from the injector passed in, not from this provider.
   */
  private static Boolean createAutodownloadStickersEnabled(InjectorLike injector) {
    return StickerAbTestingModule.isAutodownloadStickersEnabled(injector.getInstance(QuickExperimentController.class), StickersUsabilityImprovementsQuickExperiment.getInstance(injector));
  }

  /**
   * Instance path: the controller comes from this provider's own getInstance, and the experiment
   * lookup receives this provider as its injector.
   */
  public Boolean provideAutodownloadStickersEnabled() {
    return StickerAbTestingModule.isAutodownloadStickersEnabled(getInstance(QuickExperimentController.class), StickersUsabilityImprovementsQuickExperiment.getInstance(this));
  }

  public static Boolean getAutodownloadStickersEnabled(InjectorLike injector) {
    return createAutodownloadStickersEnabled(injector);
  }

  /**
   * Each get on the returned provider re-evaluates the flag through
   * getAutodownloadStickersEnabled. Passing false means no scope-aware injector is captured.
   */
  public static Provider<Boolean> getAutodownloadStickersEnabledProvider(InjectorLike injector) {
    return new Provider_Boolean_IsAutodownloadStickersEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsAutodownloadStickersEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
