/*
 * Marks when one feed item begins and ends inside a shared sequence, using the item's sequence id
 * as the point name. start adds a plain point. finish adds a point with data, and cancel cancels
 * the point; both then report the id to the EventFeedLoggingState. Each call takes effect at most
 * once per instance.
 */
package com.facebook.events.feed.logging;

import com.facebook.sequencelogger.SequenceDefinition;
import com.google.common.collect.ImmutableMap;

public class EventFeedFirstEventLogger {
    private final EventFeedLoggingState mLoggingState;
    private final SafeSequenceLogger mSequenceLogger;
    private final SequenceDefinition mSequenceDefinition;
    private final String mSequenceId;
    /**
     * Shared by finish and cancel, so whichever runs first wins, and the other call, or a repeat,
     * does nothing.
     */
    private boolean mFinished;
    /**
     * Guards only start against a duplicate point; finish and cancel do not check it.
     */
    private boolean mStarted;

    public EventFeedFirstEventLogger(SafeSequenceLogger safeSequenceLogger, SequenceDefinition sequenceDefinition, EventFeedLoggingState eventFeedLoggingState, String sequenceId) {
        this.mSequenceLogger = safeSequenceLogger;
        this.mSequenceDefinition = sequenceDefinition;
        this.mLoggingState = eventFeedLoggingState;
        this.mSequenceId = sequenceId;
    }

    public final void start() {
        if (!this.mStarted) {
            this.mStarted = true;
            this.mSequenceLogger.addPoint(this.mSequenceDefinition, this.mSequenceId);
            EventFeedLoggingState eventFeedLoggingState = this.mLoggingState;
            String sequenceId = this.mSequenceId;
        }
    }

    public final void finish(ImmutableMap<String, String> immutableMap) {
        if (!this.mFinished) {
            this.mFinished = true;
            this.mSequenceLogger.addPointWithData(this.mSequenceDefinition, this.mSequenceId, immutableMap);
            // Reported after the point is added, so the point is recorded before the state can end
            // the sequence.
            this.mLoggingState.markFinished(this.mSequenceId);
        }
    }

    public final void cancel() {
        if (!this.mFinished) {
            this.mFinished = true;
            this.mSequenceLogger.cancelPoint(this.mSequenceDefinition, this.mSequenceId);
            this.mLoggingState.markFinished(this.mSequenceId);
        }
    }

    public final boolean isFinished() {
        return this.mFinished;
    }
}
