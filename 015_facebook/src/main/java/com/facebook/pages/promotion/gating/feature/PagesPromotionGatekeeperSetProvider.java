/*
 * Declares, through the GatekeeperSetProvider interface, a fixed immutable set holding the two
 * gatekeeper names used by the promotion feature.
 */
package com.facebook.pages.promotion.gating.feature;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class PagesPromotionGatekeeperSetProvider implements GatekeeperSetProvider {
    @Inject
    public PagesPromotionGatekeeperSetProvider() {
    }

    public ImmutableSet<String> getGatekeepers() {
        return ImmutableSet.of("native_android_roe", "boosted_post_android_account_selector");
    }
}
