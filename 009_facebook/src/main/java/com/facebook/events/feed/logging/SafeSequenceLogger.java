/*
 * Wraps the sequence logger so that points, cancels and stops for a definition with no running
 * sequence are skipped. Each of those calls looks the sequence up again by its definition, so the
 * wrapper holds no sequence state of its own. One instance per process is created lazily from the
 * application injector and returned on later calls.
 */
package com.facebook.events.feed.logging;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceDefinition;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SafeSequenceLogger {
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance written
     * by another thread.
     */
    private static volatile SafeSequenceLogger sInstance;
    private final SequenceLogger mSequenceLogger;

    private static SafeSequenceLogger createInstance(InjectorLike injectorLike) {
        return new SafeSequenceLogger(SequenceLoggerImpl.getInstance(injectorLike));
    }

    @Inject
    public SafeSequenceLogger(SequenceLogger sequenceLogger) {
        this.mSequenceLogger = sequenceLogger;
    }

    public final void startSequence(SequenceDefinition sequenceDefinition) {
        this.mSequenceLogger.startSequence(sequenceDefinition);
    }

    // Lazily creates the singleton inside the singleton scope of the application injector.
    public static SafeSequenceLogger getInstance(@Nullable InjectorLike injectorLike) {
        // Double-checked locking: once the instance is set, the lock is skipped. The second check
        // inside the lock stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (SafeSequenceLogger.class) {
                // With a null injector and no instance yet, nothing is created and null is
                // returned; a later call with an injector can still create it.
                if (sInstance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The previous scope value is restored in the outer finally, so the thread's
                    // scope is reset even when creation throws.
                    byte previous = scopeSet.enterSingletonScope();
                    try {
                        // The singleton scope is entered before creation and exited in the inner
                        // finally, nested inside the scope set change.
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Built from the application injector, so dependencies resolve at
                            // application level whatever injector the caller passed.
                            sInstance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        return sInstance;
    }

    public final void addPoint(SequenceDefinition sequenceDefinition, String pointName) {
        // A null result means no sequence is running for this definition, and the point is dropped
        // without error.
        Sequence sequence = this.mSequenceLogger.getSequence(sequenceDefinition);
        if (sequence != null) {
            sequence.point(pointName);
        }
    }

    public final void addPointWithData(SequenceDefinition sequenceDefinition, String pointName, ImmutableMap<String, String> immutableMap) {
        Sequence sequence = this.mSequenceLogger.getSequence(sequenceDefinition);
        if (sequence != null) {
            sequence.point(pointName, immutableMap);
        }
    }

    /**
     * A point cancel follows the same lookup; with no running sequence nothing happens.
     */
    public final void cancelPoint(SequenceDefinition sequenceDefinition, String pointName) {
        Sequence sequence = this.mSequenceLogger.getSequence(sequenceDefinition);
        if (sequence != null) {
            sequence.cancel(pointName);
        }
    }

    public final void endSequence(SequenceDefinition sequenceDefinition) {
        // Stops only when getSequence finds a sequence, so a call with none running does nothing.
        if (this.mSequenceLogger.getSequence(sequenceDefinition) != null) {
            this.mSequenceLogger.stopSequence(sequenceDefinition);
        }
    }
}
