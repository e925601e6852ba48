/*
 * Constructs the gatekeeper set provider for the injection framework. It needs no dependencies, so
 * createInstance() calls the no-argument constructor and provide() delegates to it.
 */
package com.facebook.pages.promotion.gating.feature;

import com.facebook.inject.AbstractProvider;

public final class PagesPromotionGatekeeperSetProviderAutoProvider extends AbstractProvider<PagesPromotionGatekeeperSetProvider> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public PagesPromotionGatekeeperSetProvider createInstance() {
        return new PagesPromotionGatekeeperSetProvider();
    }
}
