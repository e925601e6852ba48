/*
 * Mutable builder that collects a thread key and a timestamp, then hands itself to the
 * FetchReadTimestampMsParams constructor, which copies both values.
 */
package com.facebook.orca.service.model;

import com.facebook.messaging.model.threadkey.ThreadKey;

public class FetchReadTimestampMsParams$Builder {
   private ThreadKey threadKey;
   /**
    * Starts at -1; build passes on whatever value this field holds.
    */
   private long timestampMs = -1L;

   public final ThreadKey getThreadKey() {
      return this.threadKey;
   }

   public final FetchReadTimestampMsParams$Builder setThreadKey(ThreadKey threadKey) {
      this.threadKey = threadKey;
      return this;
   }

   public final long getTimestampMs() {
      return this.timestampMs;
   }

   public final FetchReadTimestampMsParams build() {
      return new FetchReadTimestampMsParams(this);
   }
}
