/*
 * Supplies the set of gatekeeper names for the drawers code, here one fixed name.
 */
package com.facebook.ui.drawers;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class DrawersGatekeeperSetProvider implements GatekeeperSetProvider {
    private static DrawersGatekeeperSetProvider create(InjectorLike injector) {
        return new DrawersGatekeeperSetProvider();
    }

    @Inject
    public DrawersGatekeeperSetProvider() {
    }

    public ImmutableSet<String> getGatekeepers() {
        return ImmutableSet.of("fb4a_drawers_allow");
    }

    /**
     * Each call creates a new instance, and the injector is not used.
     */
    public static DrawersGatekeeperSetProvider getInstance(InjectorLike injector) {
        return create(injector);
    }
}
