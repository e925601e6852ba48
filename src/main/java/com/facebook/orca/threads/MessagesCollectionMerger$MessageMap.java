/*
 * Indexes messages under two keys for the merger. Every message with an id is held by that id. A
 * pending message is also held by its offline threading id, so it can be matched before it has an
 * id.
 */
package com.facebook.orca.threads;

import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageUtil;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Messages looked up the way MessagesCollectionMerger matches them: by id, and a pending message
 * also by its offline threading id.
 */
class MessagesCollectionMerger$MessageMap {
  private final MessageUtil messageUtil;
  private final Map<String, Message> byId = Maps.newHashMap();
  private final Map<String, Message> pendingByOfflineThreadingId = Maps.newHashMap();

  MessagesCollectionMerger$MessageMap(MessageUtil messageUtil) {
    this.messageUtil = messageUtil;
  }

  void add(Message message) {
    if (message.id != null) {
      byId.put(message.id, message);
    }
    if (MessageUtil.isPending(message) && message.offlineThreadingId != null) {
      pendingByOfflineThreadingId.put(message.offlineThreadingId, message);
    }
  }

  boolean contains(Message message) {
    return get(message) != null;
  }

  /**
   * The held message that matches {@code message}, or null.
   */
  Message get(Message message) {
    // The id is tried first, and the offline threading id only when the query message is pending.
    // E.g. a sent message with an id misses when only its id-less pending copy is held.
    Message found = message.id != null ? byId.get(message.id) : null;
    if (found == null && MessageUtil.isPending(message) && message.offlineThreadingId != null) {
      found = pendingByOfflineThreadingId.get(message.offlineThreadingId);
    }
    return found;
  }

  void remove(Message message) {
    Message held = get(message);
    if (held == null) {
      return;
    }
    if (held.id != null) {
      byId.remove(held.id);
    }
    // Both keys of the held message are cleared, whichever key found it.
    if (held.offlineThreadingId != null) {
      pendingByOfflineThreadingId.remove(held.offlineThreadingId);
    }
  }
}
