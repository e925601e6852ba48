/*
 * Builds a set of gatekeeper-set providers for dependency injection: get, through the javax.inject
 * Provider interface, passes the held injector to the static builder, which collects the instances
 * returned by three getInstance calls.
 */
package com.facebook.gk;

import com.facebook.feed.rows.gk.RowsGateKeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.pages.app.config.PagesManagerGatekeeperSetProvider;
import com.facebook.photos.pandora.gating.PandoraGateKeeperSetProvider;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$GatekeeperSetProvider__com_facebook_gk_GksForErrorReport implements Provider {
    private InjectorLike $ul_injector;

    /**
     * The raw Provider type makes get return Object, so callers must cast the result back to a
     * Set.
     */
    @Override
    public final Object get() {
        return getGatekeeperSets();
    }

    private Set<GatekeeperSetProvider> getGatekeeperSets() {
        return buildGatekeeperSets(this.$ul_injector);
    }

    /**
     * Each call creates and returns a new MultiBinderSet.
     */
    public static Set<GatekeeperSetProvider> buildGatekeeperSets(InjectorLike $ul_injector) {
        MultiBinderSet localmultibinder = new MultiBinderSet(3);
        localmultibinder.add(RowsGateKeeperSetProvider.getInstance());
        localmultibinder.add(PandoraGateKeeperSetProvider.getInstance());
        localmultibinder.add(PagesManagerGatekeeperSetProvider.getInstance());
        return localmultibinder;
    }
}
