/*
 * Supplies the fixed settings a quick-promotion controller needs for banners shown in a
 * conversation's thread view: a display name, an interstitial id, a zero minimum delay, an empty
 * intent and the set of banner templates it accepts. Instances come either from the injected
 * constructor or from getInstance, which takes the delegate provider from the injector on demand
 * and hands it to the superclass.
 */
package com.facebook.messaging.quickpromotion;

import android.content.Context;
import android.content.Intent;

import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.controller.QuickPromotionController;
import com.facebook.quickpromotion.controller.QuickPromotionControllerDelegateProvider;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * An instance of Messenger Thread View Banners
 */
public class QuickPromotionThreadViewBannerController extends QuickPromotionController {
  public final String getName() {
    return "Messenger Thread View Banner";
  }

  public final String getInterstitialId() {
    return "3346";
  }

  public final Intent createIntent(Context context) {
    return new Intent();
  }

  /**
   * Returns zero, so this controller asks for no minimum delay.
   */
  public final long getMinDelayMillis() {
    return 0L;
  }

  public final Set<QuickPromotionDefinition.TemplateType> getSupportedTemplateTypes() {
    return buildTemplateTypes();
  }

  /**
   * Builds a new immutable set on every call, and only the four banner variants (plain,
   * buttonless, composer and buttonless composer) are reported as supported.
   */
  private static ImmutableSet<QuickPromotionDefinition.TemplateType> buildTemplateTypes() {
    return ImmutableSet.of(
        QuickPromotionDefinition.TemplateType.MESSENGER_BANNER,
        QuickPromotionDefinition.TemplateType.MESSENGER_BANNER_BUTTONLESS,
        QuickPromotionDefinition.TemplateType.MESSENGER_BANNER_COMPOSER,
        QuickPromotionDefinition.TemplateType.MESSENGER_BANNER_BUTTONLESS_COMPOSER);
  }

  @Inject
  public QuickPromotionThreadViewBannerController(
      QuickPromotionControllerDelegateProvider providers) {
    super(providers);
  }

  public static QuickPromotionThreadViewBannerController getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static QuickPromotionThreadViewBannerController create(InjectorLike injector) {
    return new QuickPromotionThreadViewBannerController(
        injector
            .getOnDemandAssistedProviderForStaticDi(QuickPromotionControllerDelegateProvider.class));
  }
}
