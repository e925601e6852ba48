package com.facebook.pages.common.sequencelogger;

import com.facebook.inject.InjectorLike;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceDefinition;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerMethodAutoProvider;

import javax.inject.Inject;

/**
 * Not a singleton: getInstance builds a new helper on every call, so instances share state only
 * through the injected SequenceLogger.
 */
public class PagesSequenceLoggerHelper {
  private final SequenceLogger sequenceLogger;

  private static PagesSequenceLoggerHelper createHelper(InjectorLike injector) {
    return new PagesSequenceLoggerHelper(SequenceLoggerMethodAutoProvider.a(injector));
  }

  @Inject
  public PagesSequenceLoggerHelper(SequenceLogger sequenceLogger) {
    this.sequenceLogger = sequenceLogger;
  }

  public static PagesSequenceLoggerHelper getInstance(InjectorLike injector) {
    return createHelper(injector);
  }

  public void stopSequence(SequenceDefinition sequenceDef) {
    sequenceLogger.c(sequenceDef);
  }

  /**
   * markPoint, markEnd, endSequence and cancelSequence do nothing when sequenceLogger.b returns
   * null; stopSequence calls sequenceLogger.c with no such check.
   */
  public void markPoint(String pointName, SequenceDefinition sequenceDef) {
    Sequence sequence = sequenceLogger.b(sequenceDef);
    if (sequence != null) {
      sequence.a(pointName);
    }
  }

  public void markEnd(String pointName, SequenceDefinition sequenceDef) {
    Sequence sequence = sequenceLogger.b(sequenceDef);
    if (sequence != null) {
      sequence.b(pointName);
    }
  }

  public void endSequence(SequenceDefinition sequenceDef) {
    Sequence sequence = sequenceLogger.b(sequenceDef);
    if (sequence != null) {
      sequenceLogger.d(sequenceDef);
    }
  }

  public void cancelSequence(SequenceDefinition sequenceDef) {
    Sequence sequence = sequenceLogger.b(sequenceDef);
    if (sequence != null) {
      sequenceLogger.a(sequenceDef);
    }
  }
}
