/*
 * Configures a quick promotion controller for Messenger banners. It reports a fixed interstitial
 * id and name, accepts only the two banner template types, asks for no minimum delay and returns
 * an empty intent. Construction passes a delegate provider taken from the injector to the base
 * controller.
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

public class QuickPromotionBannerController extends QuickPromotionController {
    private static QuickPromotionBannerController createInstance(InjectorLike injectorLike) {
        // The delegate provider is obtained from the injector as an on-demand assisted provider.
        return new QuickPromotionBannerController(injectorLike.getOnDemandAssistedProviderForStaticDi(QuickPromotionControllerDelegateProvider.class));
    }

    /**
     * Builds a new controller on every call; nothing is cached.
     */
    public static QuickPromotionBannerController getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public QuickPromotionBannerController(QuickPromotionControllerDelegateProvider quickPromotionControllerDelegateProvider) {
        super(quickPromotionControllerDelegateProvider);
    }

    /**
     * A fixed id string, returned unchanged on every call.
     */
    public final String getInterstitialId() {
        return "3062";
    }

    public final Intent createIntent(Context context) {
        // An Intent with no action, data or component set.
        return new Intent();
    }

    public final long getMinDelayMillis() {
        // Zero means no minimum wait is requested before showing.
        return 0;
    }

    public final String getName() {
        return "Messenger Promo Banner";
    }

    /**
     * Only definitions using one of these two banner templates are accepted by this controller.
     */
    public final Set<QuickPromotionDefinition.TemplateType> getSupportedTemplateTypes() {
        return ImmutableSet.of(QuickPromotionDefinition.TemplateType.MESSENGER_BANNER, QuickPromotionDefinition.TemplateType.MESSENGER_BANNER_BUTTONLESS);
    }
}
