/*
 * Holds the values for a MarkThreadParams in package-visible fields, which the MarkThreadParams
 * constructor copies directly. The setters can be chained because each returns this. A field that
 * is never set keeps its default: -1 for the timestamps and watermarks, false for the flags, 0 for
 * the unread count and null for the references.
 */
package com.facebook.orca.service.model;

import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threadkey.ThreadKey;

/**
 * Builds a {@link MarkThreadParams}; a mark must be set before build.
 */
public class MarkThreadParams$MarkThreadParamsBuilder {
  ThreadKey threadKey;
  String threadId;
  String clientTag;
  MarkThreadParams$Mark mark;
  boolean state;
  /**
   * Stays -1 when setTimestamp is never called.
   */
  long actionTimestamp = -1;
  boolean shouldSendReadReceipt;
  long unreadMessageCount;
  /**
   * Stays -1 when setUnreadCountTimestampMs is never called.
   */
  long unreadCountTimestampMs = -1;
  FolderName folderName;
  /**
   * No setter in this class covers folderName or the three watermarks, so they keep null and -1
   * unless code in the same package assigns the fields.
   */
  long lastReadWatermark = -1;
  long lastSeenWatermark = -1;
  long lastMessageWatermark = -1;

  public final MarkThreadParams$MarkThreadParamsBuilder setThreadKey(ThreadKey threadKey) {
    this.threadKey = threadKey;
    return this;
  }

  public final MarkThreadParams$MarkThreadParamsBuilder setThreadId(String threadId) {
    this.threadId = threadId;
    return this;
  }

  public final MarkThreadParams$MarkThreadParamsBuilder setClientTag(String clientTag) {
    this.clientTag = clientTag;
    return this;
  }

  public final MarkThreadParams$MarkThreadParamsBuilder setMark(MarkThreadParams$Mark mark) {
    this.mark = mark;
    return this;
  }

  public final MarkThreadParams$MarkThreadParamsBuilder setState(boolean state) {
    this.state = state;
    return this;
  }

  public final MarkThreadParams$MarkThreadParamsBuilder setTimestamp(long actionTimestamp) {
    this.actionTimestamp = actionTimestamp;
    return this;
  }

  public final MarkThreadParams$MarkThreadParamsBuilder setShouldSendReadReceipt(
      boolean shouldSendReadReceipt) {
    this.shouldSendReadReceipt = shouldSendReadReceipt;
    return this;
  }

  public final MarkThreadParams$MarkThreadParamsBuilder setUnreadMessageCount(
      long unreadMessageCount) {
    this.unreadMessageCount = unreadMessageCount;
    return this;
  }

  public final MarkThreadParams$MarkThreadParamsBuilder setUnreadCountTimestampMs(
      long unreadCountTimestampMs) {
    this.unreadCountTimestampMs = unreadCountTimestampMs;
    return this;
  }

  /**
   * The mark is the only field checked here. writeToParcel calls mark.name(), which would throw on
   * a null mark.
   */
  public final MarkThreadParams build() {
    if (mark == null) {
      throw new IllegalStateException("mark is not set");
    }
    return new MarkThreadParams(this);
  }
}
