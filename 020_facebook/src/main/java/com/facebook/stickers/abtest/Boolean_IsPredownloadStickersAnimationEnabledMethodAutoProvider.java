/*
 * Supplies the predownload-sticker-animation flag as an injectable Boolean. The value comes from
 * StickerAbTestingModule.isPredownloadStickersAnimationEnabled, which is fed a
 * QuickExperimentController and the StickersUsabilityImprovementsQuickExperiment singleton.
 */
package com.facebook.stickers.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsPredownloadStickersAnimationEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  /**
   * Each call recomputes the flag through the instance path, because nothing is cached here.
   */
  @Override
  public Boolean get() {
    return providePredownloadStickersAnimationEnabled();
  }

  /**
   * Static path: the controller and the experiment are both looked up in the injector argument.
   */
  private static Boolean createPredownloadStickersAnimationEnabled(InjectorLike injector) {
    return StickerAbTestingModule.isPredownloadStickersAnimationEnabled(injector.getInstance(QuickExperimentController.class), StickersUsabilityImprovementsQuickExperiment.getInstance(injector));
  }

  /**
   * Instance path: the controller comes from this provider's inherited getInstance, and the
   * experiment lookup is handed this provider as its injector.
   */
  public Boolean providePredownloadStickersAnimationEnabled() {
    return StickerAbTestingModule.isPredownloadStickersAnimationEnabled(getInstance(QuickExperimentController.class), StickersUsabilityImprovementsQuickExperiment.getInstance(this));
  }

  public static Boolean getPredownloadStickersAnimationEnabled(InjectorLike injector) {
    return createPredownloadStickersAnimationEnabled(injector);
  }

  /**
   * The returned provider re-evaluates the flag on every get by calling
   * getPredownloadStickersAnimationEnabled. The false argument leaves it without a scope-aware
   * injector.
   */
  public static Provider<Boolean> getPredownloadStickersAnimationEnabledProvider(InjectorLike injector) {
    return new Provider_Boolean_IsPredownloadStickersAnimationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsPredownloadStickersAnimationEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
