/*
 * Hands out a stable integer per message, counting up from 0, and looks a message up by id first
 * and then by offline threading id. A new index is stored under each non-empty key, so a later
 * sighting under either key finds it. A hit on one key does not add the other key. A message with
 * neither key gets a fresh index on every call.
 */
package com.facebook.orca.threadview;

import com.facebook.common.util.StringUtil;
import com.facebook.messaging.model.messages.Message;
import com.google.common.collect.Maps;

import java.util.Map;

class ThreadViewMessagesAdapterUpdater$MsgIdMap {
    private Map<String, Integer> messageIdIndex = Maps.newHashMap();
    private int nextIndex = 0;

    public int indexForMessage(Message message) {
        if (!StringUtil.isEmpty(message.id)) {
            Integer index = this.messageIdIndex.get(message.id);
            if (index != null) {
                return index;
            }
        }
        if (!StringUtil.isEmpty(message.offlineThreadingId)) {
            Integer index = this.messageIdIndex.get(message.offlineThreadingId);
            if (index != null) {
                return index;
            }
        }
        int idx = this.nextIndex;
        this.nextIndex++;
        if (!StringUtil.isEmpty(message.id)) {
            this.messageIdIndex.put(message.id, idx);
        }
        if (!StringUtil.isEmpty(message.offlineThreadingId)) {
            this.messageIdIndex.put(message.offlineThreadingId, idx);
        }
        return idx;
    }
}
