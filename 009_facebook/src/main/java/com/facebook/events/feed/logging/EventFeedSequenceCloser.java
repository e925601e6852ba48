/*
 * Tracks the sequence ids still pending and stops the shared sequence when the last one is
 * reported finished. Callers such as EventFeedFirstEventLogger report each id through markFinished
 * when their item finishes or is cancelled.
 */
package com.facebook.events.feed.logging;

import com.facebook.sequencelogger.SequenceDefinition;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;

public class EventFeedSequenceCloser implements EventFeedLoggingState {
    private final SequenceDefinition mSequenceDefinition;
    private final SafeSequenceLogger mSequenceLogger;
    /**
     * Replaced with a new set on each accepted finish rather than changed in place. A set that
     * starts empty never ends the sequence, because every id is unknown to it.
     */
    private ImmutableSet<String> mSequenceState;

    public EventFeedSequenceCloser(SafeSequenceLogger safeSequenceLogger, SequenceDefinition sequenceDefinition, ImmutableSet<String> immutableSet) {
        this.mSequenceLogger = safeSequenceLogger;
        this.mSequenceDefinition = sequenceDefinition;
        this.mSequenceState = immutableSet;
    }

    // Drops the finished id and ends the sequence once no ids are pending.
    @Override
    public final void markFinished(String sequenceId) {
        // Unknown or repeated ids return early, so the sequence is stopped once. Example: pending
        // {a, b}; markFinished(a) leaves {b}; a second markFinished(a) does nothing;
        // markFinished(b) leaves {} and stops the sequence.
        if (this.mSequenceState.contains(sequenceId)) {
            ImmutableSet.Builder builder = ImmutableSet.builder();
            Iterator it = this.mSequenceState.iterator();
            while (it.hasNext()) {
                String pending = (String) it.next();
                if (!pending.equals(sequenceId)) {
                    builder.add(pending);
                }
            }
            this.mSequenceState = builder.build();
            if (this.mSequenceState.isEmpty()) {
                this.mSequenceLogger.endSequence(this.mSequenceDefinition);
            }
        }
    }
}
