/*
 * Returns a fixed set holding one gatekeeper name; getInstance ignores the injector and builds a
 * new instance on every call, since the no-argument constructor needs nothing injected.
 */
package com.facebook.timeline.prefetch;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class TimelinePrefetchGatekeeperSetProvider implements GatekeeperSetProvider {
    private static TimelinePrefetchGatekeeperSetProvider createInstance(InjectorLike injector) {
        return new TimelinePrefetchGatekeeperSetProvider();
    }

    @Inject
    public TimelinePrefetchGatekeeperSetProvider() {
    }

    public ImmutableSet<String> getGatekeepers() {
        return ImmutableSet.of("android_wifi_timeline_prefetch");
    }

    public static TimelinePrefetchGatekeeperSetProvider getInstance(InjectorLike injector) {
        return createInstance(injector);
    }
}
