/*
 * Lists two gatekeeper name strings in a public, immutable, shared set.
 */
package com.facebook.events.gating;

import com.google.common.collect.ImmutableSet;

public class GateKeepers {
    public static final ImmutableSet<String> gateKeepers = ImmutableSet.of("fb4a_event_graphql_mutation", "fb4a_events_dashboard_fps_logging");
}
