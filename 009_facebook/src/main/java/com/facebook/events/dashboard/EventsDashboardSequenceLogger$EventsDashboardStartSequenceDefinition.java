/*
 * Defines the dashboard load sequence for the sequence logger by a numeric id and a name. The
 * false flag and empty set are passed unchanged to AbstractSequenceDefinition.
 */
package com.facebook.events.dashboard;

import com.facebook.sequencelogger.AbstractSequenceDefinition;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableSet;

@VisibleForTesting
final class EventsDashboardSequenceLogger$EventsDashboardStartSequenceDefinition extends AbstractSequenceDefinition
{

    public EventsDashboardSequenceLogger$EventsDashboardStartSequenceDefinition() {
        super(393225, "EventsDashboardLoadSequence", false, ImmutableSet.of());
    }
}
