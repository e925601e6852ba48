package com.facebook.orca.protocol.methods;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.Objects;

/**
 * One message to fetch from the server, by its id, with the thread it is in.
 */
public class FetchMessageParams {
  public final String messageId;
  public final ThreadKey threadKey;

  public FetchMessageParams(String messageId, ThreadKey threadKey) {
    this.messageId = messageId;
    this.threadKey = threadKey;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof FetchMessageParams)) {
      return false;
    }
    FetchMessageParams that = (FetchMessageParams) other;
    return Objects.equal(messageId, that.messageId) && Objects.equal(threadKey, that.threadKey);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(messageId, threadKey);
  }
}
