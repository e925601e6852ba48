/*
 * Mutable builder for FetchThreadResult. Start it empty through newBuilder or from an existing
 * result through toBuilder, change fields with the chained setters, then call build to get an
 * immutable result. build hands every field straight to the result's constructor, which rejects a
 * null disposition or a null handler-change list. A builder started empty must therefore have
 * setDisposition called before build, or build throws.
 */
package com.facebook.orca.service.model;

import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.model.User;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public class FetchThreadResult$Builder {
    private DataFetchDisposition disposition;
    @Nonnull
    private ImmutableList<FetchThreadHandlerChange> handlerChanges = ImmutableList.of();
    private MessagesCollection messagesCollection;
    /**
     * Defaults to 0 here, unlike the -1 used by FetchThreadResult.EMPTY.
     */
    private long sequenceId;
    private ThreadSummary threadSummary;
    private ImmutableList<User> users;

    FetchThreadResult$Builder() {
    }

    /**
     * Copies every field of the given result, so toBuilder followed by build gives a result with
     * the same field values plus any setters applied on top.
     */
    FetchThreadResult$Builder(FetchThreadResult fetchThreadResult) {
        this.disposition = fetchThreadResult.disposition;
        this.threadSummary = fetchThreadResult.threadSummary;
        this.messagesCollection = fetchThreadResult.messagesCollection;
        this.users = fetchThreadResult.users;
        this.sequenceId = fetchThreadResult.sequenceId;
        this.handlerChanges = fetchThreadResult.handlerChanges;
    }

    public final FetchThreadResult$Builder setDisposition(DataFetchDisposition disposition) {
        this.disposition = disposition;
        return this;
    }

    public final FetchThreadResult$Builder setThreadSummary(ThreadSummary threadSummary) {
        this.threadSummary = threadSummary;
        return this;
    }

    public final FetchThreadResult$Builder setMessagesCollection(MessagesCollection messagesCollection) {
        this.messagesCollection = messagesCollection;
        return this;
    }

    public final FetchThreadResult$Builder setUsers(ImmutableList<User> users) {
        this.users = users;
        return this;
    }

    public final FetchThreadResult$Builder setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
        return this;
    }

    public final FetchThreadResult$Builder setHandlerChanges(ImmutableList<FetchThreadHandlerChange> handlerChanges) {
        this.handlerChanges = (ImmutableList) Preconditions.checkNotNull(handlerChanges);
        return this;
    }

    public final FetchThreadResult build() {
        return new FetchThreadResult(this.disposition, this.threadSummary, this.messagesCollection, this.users, this.sequenceId, this.handlerChanges);
    }
}
