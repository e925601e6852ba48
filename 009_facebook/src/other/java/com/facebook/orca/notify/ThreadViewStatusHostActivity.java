/*
 * Lets an activity report which message thread it currently shows.
 */
package com.facebook.orca.notify;

import com.facebook.messaging.model.threadkey.ThreadKey;

public interface ThreadViewStatusHostActivity {
  ThreadKey getThreadKey();
}
