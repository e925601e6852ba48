/*
 * Supplies the sticker-asset-disk-storage flag as an injectable Boolean. The value comes from
 * StickerAbTestingModule.isStickerAssetDiskStorageEnabled, which is passed a
 * QuickExperimentController and the StickersUsabilityImprovementsQuickExperiment singleton.
 */
package com.facebook.stickers.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsStickerAssetDiskStorageEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  /**
   * Recomputes the flag on each call through the instance path, because no result is stored.
   */
  @Override
  public Boolean get() {
    return provideStickerAssetDiskStorageEnabled();
  }

  /**
   * Static path: the controller and the experiment are both resolved from the injector argument.
   */
  private static Boolean createStickerAssetDiskStorageEnabled(InjectorLike injector) {
    return StickerAbTestingModule.isStickerAssetDiskStorageEnabled(injector.getInstance(QuickExperimentController.class), StickersUsabilityImprovementsQuickExperiment.getInstance(injector));
  }

  /**
   * Instance path: the controller comes from this provider's inherited getInstance, and the
   * experiment lookup is handed this provider as its injector.
   */
  public Boolean provideStickerAssetDiskStorageEnabled() {
    return StickerAbTestingModule.isStickerAssetDiskStorageEnabled(getInstance(QuickExperimentController.class), StickersUsabilityImprovementsQuickExperiment.getInstance(this));
  }

  public static Boolean getStickerAssetDiskStorageEnabled(InjectorLike injector) {
    return createStickerAssetDiskStorageEnabled(injector);
  }

  /**
   * The returned provider re-evaluates the flag on every get by calling
   * getStickerAssetDiskStorageEnabled. Passing false leaves it without a scope-aware injector.
   */
  public static Provider<Boolean> getStickerAssetDiskStorageEnabledProvider(InjectorLike injector) {
    return new Provider_Boolean_IsStickerAssetDiskStorageEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_abtest_IsStickerAssetDiskStorageEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
