/*
 * Wraps a SequenceLogger for one caller-chosen sequence definition at a time. Each marker,
 * annotation, stop or cancel call first asks the logger for the running sequence and does nothing
 * when none is returned. The logger therefore ignores these calls until startSequence has begun
 * that definition. getInstance builds a fresh helper on every call, so this class holds no shared
 * state of its own.
 */
package com.facebook.pages.common.sequencelogger;

import com.facebook.inject.InjectorLike;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceDefinition;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PagesSequenceLoggerHelper {
  private final SequenceLogger sequenceLogger;

  private static PagesSequenceLoggerHelper createInstance(InjectorLike injectorLike) {
    return new PagesSequenceLoggerHelper(SequenceLoggerImpl.getInstance(injectorLike));
  }

  /**
   * No caching: each call creates a new helper around the logger that the injector provides.
   */
  public static PagesSequenceLoggerHelper getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public PagesSequenceLoggerHelper(SequenceLogger sequenceLogger) {
    this.sequenceLogger = sequenceLogger;
  }

  public final void startSequence(SequenceDefinition sequenceDefinition) {
    this.sequenceLogger.startSequence(sequenceDefinition);
  }

  /**
   * Starts the marker only if the definition's sequence is running. Otherwise the call is dropped
   * silently.
   */
  public final void startMarker(String str, SequenceDefinition sequenceDefinition) {
    Sequence sequence = this.sequenceLogger.getSequence(sequenceDefinition);
    if (sequence != null) {
      sequence.startMarker(str);
    }
  }

  public final void stopMarker(String str, SequenceDefinition sequenceDefinition) {
    Sequence sequence = this.sequenceLogger.getSequence(sequenceDefinition);
    if (sequence != null) {
      sequence.stopMarker(str);
    }
  }

  public final void cancelMarker(String str, SequenceDefinition sequenceDefinition) {
    Sequence sequence = this.sequenceLogger.getSequence(sequenceDefinition);
    if (sequence != null) {
      sequence.cancelMarker(str);
    }
  }

  /**
   * The running check means stopping a sequence that was never started, or already ended, makes no
   * logger call.
   */
  public final void stopSequence(SequenceDefinition sequenceDefinition) {
    if (this.sequenceLogger.getSequence(sequenceDefinition) != null) {
      this.sequenceLogger.stopSequence(sequenceDefinition);
    }
  }

  /**
   * Same guard as above. The optional map, which may be null, is forwarded to the logger's
   * stopSequence.
   */
  public final void stopSequence(SequenceDefinition sequenceDefinition, @Nullable ImmutableMap<String, String> immutableMap) {
    if (this.sequenceLogger.getSequence(sequenceDefinition) != null) {
      this.sequenceLogger.stopSequence(sequenceDefinition, immutableMap);
    }
  }

  public final void cancelSequence(SequenceDefinition sequenceDefinition) {
    if (this.sequenceLogger.getSequence(sequenceDefinition) != null) {
      this.sequenceLogger.cancelSequence(sequenceDefinition);
    }
  }

  /**
   * The annotation is added only while the sequence is running. After the sequence stops, the call
   * has no effect.
   */
  public final void addAnnotation(SequenceDefinition sequenceDefinition, String key, String value) {
    Sequence sequence = this.sequenceLogger.getSequence(sequenceDefinition);
    if (sequence != null) {
      sequence.addAnnotation(key, value);
    }
  }
}
