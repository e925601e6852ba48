/*
 * Wraps one SequenceLogger in single-definition calls, each method taking the SequenceDefinition
 * to act on. markPoint and markEnd call point and stop on the Sequence object the logger returns.
 * stopSequence, endSequence and cancelSequence act through the logger by definition instead. No
 * state is kept beyond the logger.
 */
package com.facebook.pages.common.sequencelogger;

import com.facebook.inject.InjectorLike;
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceDefinition;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerMethodAutoProvider;

import javax.inject.Inject;

public class PagesSequenceLoggerHelper {
  private final SequenceLogger sequenceLogger;

  private static PagesSequenceLoggerHelper createHelper(InjectorLike injector) {
    return new PagesSequenceLoggerHelper(SequenceLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public PagesSequenceLoggerHelper(SequenceLogger sequenceLogger) {
    this.sequenceLogger = sequenceLogger;
  }

  /**
   * Builds a new helper on every call and caches none, unlike
   * PagesManagerStartupSequencesHelper.getInstance, and does not check injector for null.
   */
  public static PagesSequenceLoggerHelper getInstance(InjectorLike injector) {
    return createHelper(injector);
  }

  public void stopSequence(SequenceDefinition sequenceDef) {
    sequenceLogger.stopSequence(sequenceDef);
  }

  /**
   * markPoint, markEnd, endSequence and cancelSequence do nothing when sequenceLogger.getSequence returns
   * null; stopSequence calls sequenceLogger.stopSequence with no such check.
   */
  public void markPoint(String pointName, SequenceDefinition sequenceDef) {
    Sequence sequence = sequenceLogger.getSequence(sequenceDef);
    if (sequence != null) {
      sequence.point(pointName);
    }
  }

  /**
   * Calls stop(pointName) on the Sequence itself, whereas endSequence stops by definition through
   * the logger.
   */
  public void markEnd(String pointName, SequenceDefinition sequenceDef) {
    Sequence sequence = sequenceLogger.getSequence(sequenceDef);
    if (sequence != null) {
      sequence.stop(pointName);
    }
  }

  public void endSequence(SequenceDefinition sequenceDef) {
    Sequence sequence = sequenceLogger.getSequence(sequenceDef);
    if (sequence != null) {
      sequenceLogger.stopSequence(sequenceDef);
    }
  }

  public void cancelSequence(SequenceDefinition sequenceDef) {
    Sequence sequence = sequenceLogger.getSequence(sequenceDef);
    if (sequence != null) {
      sequenceLogger.cancelSequence(sequenceDef);
    }
  }
}
