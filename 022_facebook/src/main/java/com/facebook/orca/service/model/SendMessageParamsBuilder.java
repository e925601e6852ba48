/*
 * Collects send-message settings through chained setters and turns them into SendMessageParams in
 * build. The message and the notify flag are required, and build fails if either is missing. The
 * trace node defaults to FbTraceNode.NONE and the three numeric fields to -1.
 */
package com.facebook.orca.service.model;

import com.facebook.common.util.TriState;
import com.facebook.fbtrace.FbTraceNode;
import com.facebook.messaging.model.messages.Message;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SendMessageParamsBuilder {
  private Message message;
  /**
   * TriState starts as UNSET so that build can tell a flag that was never set from an explicit
   * false; a plain boolean would quietly default to false.
   */
  private TriState shouldNotify = TriState.UNSET;
  private FbTraceNode traceNode = FbTraceNode.NONE;
  private int sequenceNumber = -1;
  private long timeoutMs = -1;
  private long delayMs = -1;

  SendMessageParamsBuilder() {
  }

  public SendMessageParams build() {
    // checkNotNull throws NullPointerException when no message was set, and checkArgument throws
    // IllegalArgumentException when setShouldNotify was never called, before asBoolean is reached.
    Preconditions.checkNotNull(message);
    Preconditions.checkArgument(shouldNotify.isSet());
    return new SendMessageParams(
        message,
        shouldNotify.asBoolean(),
        traceNode,
        sequenceNumber,
        timeoutMs,
        delayMs);
  }

  public SendMessageParamsBuilder setMessage(Message message) {
    this.message = message;
    return this;
  }

  public SendMessageParamsBuilder setShouldNotify(boolean shouldNotify) {
    this.shouldNotify = TriState.valueOf(shouldNotify);
    return this;
  }

  public SendMessageParamsBuilder setTraceNode(FbTraceNode traceNode) {
    this.traceNode = traceNode;
    return this;
  }

  public SendMessageParamsBuilder setSequenceNumber(int sequenceNumber) {
    this.sequenceNumber = sequenceNumber;
    return this;
  }

  public SendMessageParamsBuilder setTimeoutMs(long timeoutMs) {
    this.timeoutMs = timeoutMs;
    return this;
  }

  public SendMessageParamsBuilder setDelayMs(long delayMs) {
    this.delayMs = delayMs;
    return this;
  }
}
