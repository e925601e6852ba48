/*
 * A single shared wrapper that times the events dashboard load through the sequence logger.
 * startLoadSequence opens the sequence and endLoadSequence closes it. recordLoadingState and
 * updateLoadingState start and stop named steps inside it, and do nothing when the logger returns
 * no sequence. The one instance is built lazily from the application injector inside the singleton
 * scope.
 */
package com.facebook.events.dashboard;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsDashboardSequenceLogger {
  /**
   * volatile so that a thread skipping the lock in getInstance sees a fully built instance.
   */
  private static volatile EventsDashboardSequenceLogger instance;
  private static final EventsDashboardSequenceLogger$EventsDashboardStartSequenceDefinition loadSequenceDefinition =
      new EventsDashboardSequenceLogger$EventsDashboardStartSequenceDefinition();

  private static EventsDashboardSequenceLogger createInstance(InjectorLike injector) {
    return new EventsDashboardSequenceLogger((SequenceLogger) SequenceLoggerImpl.getInstance(injector));
  }

  /**
   * Double-checked locking creates the instance at most once. When the instance is not yet created
   * and the injector is null, this returns null and a later call can retry. The finally blocks
   * leave the singleton scope and restore the scope set even if creation throws.
   */
  public static EventsDashboardSequenceLogger getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (EventsDashboardSequenceLogger.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeSetSize = scopeSet.getScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(scopeSetSize);
          }
        }
      }
    }
    return instance;
  }

  private final SequenceLogger sequenceLogger;

  @Inject
  public EventsDashboardSequenceLogger(SequenceLogger sequenceLogger) {
    this.sequenceLogger = sequenceLogger;
  }

  @Nullable
  private Sequence<EventsDashboardSequenceLogger$EventsDashboardStartSequenceDefinition> getLoadSequence() {
    return this.sequenceLogger.getSequence(loadSequenceDefinition);
  }

  public final void startLoadSequence() {
    this.sequenceLogger.startSequence(loadSequenceDefinition);
  }

  public final void endLoadSequence() {
    this.sequenceLogger.stopSequence(loadSequenceDefinition);
  }

  /**
   * The enum constant's name is the step name, so recordLoadingState and updateLoadingState called
   * with the same state start and stop the same step.
   */
  public final void recordLoadingState(EventsDashboardSequenceLogger$LoadingState state) {
    Sequence<EventsDashboardSequenceLogger$EventsDashboardStartSequenceDefinition> sequence = getLoadSequence();
    if (sequence != null) {
      sequence.start(state.name());
    }
  }

  public final void updateLoadingState(EventsDashboardSequenceLogger$LoadingState state) {
    Sequence<EventsDashboardSequenceLogger$EventsDashboardStartSequenceDefinition> sequence = getLoadSequence();
    if (sequence != null) {
      sequence.stop(state.name());
    }
  }
}
