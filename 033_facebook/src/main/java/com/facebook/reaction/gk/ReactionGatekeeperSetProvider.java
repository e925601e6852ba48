/*
 * Supplies a fixed set of four gatekeeper name strings through the GatekeeperSetProvider
 * interface. Instances hold no state, and the injector-based factory just builds a new one on each
 * call.
 */
package com.facebook.reaction.gk;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class ReactionGatekeeperSetProvider implements GatekeeperSetProvider {

    private static ReactionGatekeeperSetProvider createInstance(InjectorLike $injector) {
        return new ReactionGatekeeperSetProvider();
    }

    @Inject
    public ReactionGatekeeperSetProvider() {
    }

    /**
     * Ignores the injector and returns a fresh instance each time, since the class has no
     * dependencies.
     */
    public static ReactionGatekeeperSetProvider getInstance(InjectorLike $injector) {
        return createInstance($injector);
    }

    public ImmutableSet<String> getGatekeepers() {
        return ImmutableSet.of(
                "reaction_android_composer",
                "reaction_android_groups",
                "reaction_android_mentions",
                "reaction_android_profile_ids");
    }
}
