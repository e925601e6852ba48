/*
 * Accumulates, for one thread, the results of message deletions: applyResult appends the deleted
 * message ids and the values of the result's message map to two growing lists, and each getter
 * hands out an immutable copy that later appends do not change.
 */
package com.facebook.orca.sync.delta;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.service.model.DeleteMessagesResult;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Contains lists of deleted message ids for a thread.
 */
public final class DeltaUiChangesCache$DeletedMessages {
  private final List<String> deletedMessageIds = Lists.newArrayList();
  private final List<String> pendingDeletedIds = Lists.newArrayList();
  public final ThreadKey threadKey;

  DeltaUiChangesCache$DeletedMessages(ThreadKey threadKey) {
    this.threadKey = threadKey;
  }

  public ImmutableList<String> getMessageIds() {
    return ImmutableList.copyOf(deletedMessageIds);
  }

  public ImmutableList<String> getPendingIds() {
    return ImmutableList.copyOf(pendingDeletedIds);
  }

  final void applyResult(DeleteMessagesResult result) {
    deletedMessageIds.addAll(result.getMessageIds());
    // Takes the map's values, not its keys; nothing is deduplicated across results.
    pendingDeletedIds.addAll(result.getMessageMap().values());
  }
}
