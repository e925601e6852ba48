/*
 * Mutable, single-threaded accumulator for a ranked-threads fetch. Callers set a disposition, a
 * ranked list of thread keys and a sequence id, add thread summaries and users keyed by thread,
 * and optionally mark it complete. build then hands the whole builder to FetchRankedThreadsResult.
 * The getters expose the live state, so code can inspect or change the partial result while
 * filling it.
 */
package com.facebook.orca.service.model;

import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class FetchRankedThreadsResultBuilder {
    private DataFetchDisposition dataFetchDisposition;
    private boolean complete;
    /**
     * Empty until setThreadKeys replaces it; the builder keeps the caller's list itself rather
     * than a copy.
     */
    private List<ThreadKey> threadKeys = ImmutableList.of();
    private Map<ThreadKey, ThreadSummary> threadSummaries = Maps.newHashMap();
    private Map<ThreadKey, User> users = Maps.newHashMap();
    /**
     * Stays -1 until setSequenceId is called.
     */
    private long sequenceId = -1;

    FetchRankedThreadsResultBuilder() {
    }

    public final DataFetchDisposition getDataFetchDisposition() {
        return this.dataFetchDisposition;
    }

    public final FetchRankedThreadsResultBuilder setDataFetchDisposition(DataFetchDisposition dataFetchDisposition) {
        this.dataFetchDisposition = dataFetchDisposition;
        return this;
    }

    public final Map<ThreadKey, ThreadSummary> getThreadSummaries() {
        // Returns the builder's own map, so changes made through it alter what build later sees.
        return this.threadSummaries;
    }

    public final FetchRankedThreadsResultBuilder addThreadSummary(ThreadSummary threadSummary) {
        // Keyed by the summary's thread key, so adding a second summary for the same thread
        // replaces the first.
        this.threadSummaries.put(threadSummary.getThreadKey(), threadSummary);
        return this;
    }

    public final Map<ThreadKey, User> getUsers() {
        return this.users;
    }

    public final FetchRankedThreadsResultBuilder addUser(ThreadKey threadKey, User user) {
        this.users.put(threadKey, user);
        return this;
    }

    public final FetchRankedThreadsResultBuilder setThreadKeys(ImmutableList<ThreadKey> immutableList) {
        this.threadKeys = immutableList;
        return this;
    }

    public final List<ThreadKey> getThreadKeys() {
        return this.threadKeys;
    }

    public final long getSequenceId() {
        return this.sequenceId;
    }

    public final FetchRankedThreadsResultBuilder setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
        return this;
    }

    public final boolean isComplete() {
        return this.complete;
    }

    public final FetchRankedThreadsResultBuilder markComplete() {
        this.complete = true;
        return this;
    }

    public final FetchRankedThreadsResult build() {
        return new FetchRankedThreadsResult(this);
    }
}
