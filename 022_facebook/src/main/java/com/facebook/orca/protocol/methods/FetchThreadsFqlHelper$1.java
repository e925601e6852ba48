/*
 * Converts a thread key to the decimal string of its numeric id, as a Guava Function that can be
 * mapped over a collection of keys.
 */
package com.facebook.orca.protocol.methods;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.Function;

class FetchThreadsFqlHelper$1 implements Function<ThreadKey, String> {
   final FetchThreadsFqlHelper helper;

   FetchThreadsFqlHelper$1(FetchThreadsFqlHelper helper) {
      this.helper = helper;
   }

   @Override
   public String apply(ThreadKey key) {
      return Long.toString(key.threadFbId);
   }
}
