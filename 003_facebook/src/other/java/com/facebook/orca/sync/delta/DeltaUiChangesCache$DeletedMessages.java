/*
 * Accumulates, across delete results, the ids and keys of messages deleted from one thread, and
 * hands out immutable snapshots of both lists.
 */
package com.facebook.orca.sync.delta;

import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.orca.service.model.DeleteMessagesResult;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

public final class DeltaUiChangesCache$DeletedMessages {
    public final ThreadKey threadKey;
    private final List<String> deletedMessageIds;
    private final List<String> deletedMessageKeys;

    private DeltaUiChangesCache$DeletedMessages(ThreadKey threadKey) {
        this.deletedMessageIds = Lists.newArrayList();
        this.deletedMessageKeys = Lists.newArrayList();
        this.threadKey = threadKey;
    }

    /**
     * The byte argument is ignored; this package-visible constructor only delegates, so both lists
     * start empty.
     */
    DeltaUiChangesCache$DeletedMessages(ThreadKey threadKey, byte b) {
        this(threadKey);
    }

    /**
     * Each call returns a fresh copy, so a list already handed out does not change when later
     * deletions are added.
     */
    public final ImmutableList<String> getDeletedMessageIds() {
        return ImmutableList.copyOf(this.deletedMessageIds);
    }

    public final ImmutableList<String> getDeletedMessageKeys() {
        return ImmutableList.copyOf(this.deletedMessageKeys);
    }

    /**
     * Appends without removing duplicates, so applying the same result twice lists its ids and
     * keys twice.
     */
    final void addDeletions(DeleteMessagesResult deleteResult) {
        this.deletedMessageIds.addAll(deleteResult.getDeletedMessageIds());
        this.deletedMessageKeys.addAll(deleteResult.getDeletedMessages().bl_());
    }
}
