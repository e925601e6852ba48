/*
 * Holds the keys for one presence request and joins their ids for its query parameter.
 */
package com.facebook.rtcpresence;

import com.facebook.user.model.UserKey;

import java.util.Set;

class RtcPresenceParams {
  Set<UserKey> userKeys;

  public RtcPresenceParams(Set<UserKey> keys) {
    this.userKeys = keys;
  }

  public final String joinUserIds() {
    String joinedEntryIds = "";
    if (!this.userKeys.isEmpty()) {
      StringBuilder keyString = new StringBuilder();
      for (UserKey key : userKeys) {
        keyString.append(key.getId()).append(",");
      }
      // For ids 12 and 34 the builder holds "12,34,", and this cut gives "12,34". An empty set
      // skips the cut, which would otherwise throw.
      joinedEntryIds = keyString.substring(0, keyString.length() - 1);
    }

    return joinedEntryIds;
  }
}
