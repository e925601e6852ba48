/*
 * Supplies the preview-sticker-popup flag as an injectable Boolean. The value comes from
 * StickerAbTestingModule.isPreviewStickerPopupEnabled, which is given a QuickExperimentController
 * and the StickersUsabilityImprovementsQuickExperiment singleton.
 */
package com.facebook.stickers.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsPreviewStickerPopupEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  /**
   * The flag is recomputed on every call, since this class keeps no cache.
   */
  @Override
  public Boolean get() {
    return providePreviewStickerPopupEnabled();
  }

  /**
   * Static path: both inputs are resolved from the given injector rather than from this provider.
   */
  private static Boolean createPreviewStickerPopupEnabled(InjectorLike injector) {
    return StickerAbTestingModule.isPreviewStickerPopupEnabled(injector.getInstance(QuickExperimentController.class), StickersUsabilityImprovementsQuickExperiment.getInstance(injector));
  }

  /**
   * Instance path: the controller comes from this provider's own getInstance, and the experiment
   * lookup receives this provider as its injector.
   */
  public Boolean providePreviewStickerPopupEnabled() {
    return StickerAbTestingModule.isPreviewStickerPopupEnabled(getInstance(QuickExperimentController.class), StickersUsabilityImprovementsQuickExperiment.getInstance(this));
  }

  public static Boolean getPreviewStickerPopupEnabled(InjectorLike injector) {
    return createPreviewStickerPopupEnabled(injector);
  }

  /**
   * Each get on the returned provider calls getPreviewStickerPopupEnabled again. The false
   * argument means no scope-aware injector is captured.
   */
  public static Provider<Boolean> getPreviewStickerPopupEnabledProvider(InjectorLike injector) {
    return new Provider_Boolean_IsPreviewStickerPopupEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsPreviewStickerPopupEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
