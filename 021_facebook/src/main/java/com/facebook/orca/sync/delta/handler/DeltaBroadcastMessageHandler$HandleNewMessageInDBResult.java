/*
 * Carries the outcome of handling one broadcast metadata entry: the pass reason and, only when the
 * entry was not passed over, the NewMessageResult produced by the database write. The static
 * factories fix the pairing, so a fetched or nonexistent thread always carries a null result.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.orca.service.model.NewMessageResult;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
class DeltaBroadcastMessageHandler$HandleNewMessageInDBResult
{
    public final DeltaBroadcastMessageHandler$PassReason passReason;
    @Nullable
    public final NewMessageResult newMessageResult;

    /**
     * Private, so the factories below are the only way to build a result and no pass reason can be
     * paired with the wrong kind of payload.
     */
    private DeltaBroadcastMessageHandler$HandleNewMessageInDBResult(DeltaBroadcastMessageHandler$PassReason passReason, NewMessageResult newMessageResult) {
        this.passReason = passReason;
        this.newMessageResult = newMessageResult;
    }

    public static DeltaBroadcastMessageHandler$HandleNewMessageInDBResult threadFetchedResult() {
        return new DeltaBroadcastMessageHandler$HandleNewMessageInDBResult(DeltaBroadcastMessageHandler$PassReason.THREAD_FETCHED, null);
    }

    public static DeltaBroadcastMessageHandler$HandleNewMessageInDBResult threadNonexistentResult() {
        return new DeltaBroadcastMessageHandler$HandleNewMessageInDBResult(DeltaBroadcastMessageHandler$PassReason.THREAD_NONEXISTENT, null);
    }

    /**
     * Used only when the message was actually written, so callers can read newMessageResult
     * whenever passReason is NOT_PASSED.
     */
    public static DeltaBroadcastMessageHandler$HandleNewMessageInDBResult notPassedResult(NewMessageResult newMessageResult) {
        return new DeltaBroadcastMessageHandler$HandleNewMessageInDBResult(DeltaBroadcastMessageHandler$PassReason.NOT_PASSED, newMessageResult);
    }

}
