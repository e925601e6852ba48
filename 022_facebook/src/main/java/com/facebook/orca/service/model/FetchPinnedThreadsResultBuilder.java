/*
 * Mutable, single-threaded builder for a pinned-thread result; each setter returns the builder for
 * chaining, and build() hands the builder to the FetchPinnedThreadsResult constructor, which reads
 * it through the getters.
 */
package com.facebook.orca.service.model;

import com.facebook.messaging.model.threads.ThreadSummary;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * Builder class for {@link FetchPinnedThreadsResult}. Allows access to all the information in
 * the result.
 */
@NotThreadSafe
public class FetchPinnedThreadsResultBuilder {

    /**
     * Defaults used by EMPTY and by any unset field: no threads, hasMore false, cursor 0,
     * sequenceId -1.
     */
    private List<ThreadSummary> threads = ImmutableList.of();
    private boolean hasMore;
    private long cursor = 0;
    private long sequenceId = -1;

    /**
     * Package-private; callers get builders from FetchPinnedThreadsResult.newBuilder().
     */
    FetchPinnedThreadsResultBuilder() {
    }

    public List<ThreadSummary> getThreads() {
        return this.threads;
    }

    public FetchPinnedThreadsResultBuilder setThreads(List<ThreadSummary> threads) {
        // Stored as given; the result makes its own immutable copy when build() runs.
        this.threads = threads;
        return this;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public FetchPinnedThreadsResultBuilder setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        return this;
    }

    public long getCursor() {
        return this.cursor;
    }

    public FetchPinnedThreadsResultBuilder setCursor(long cursor) {
        this.cursor = cursor;
        return this;
    }

    public long getSequenceId() {
        return this.sequenceId;
    }

    public FetchPinnedThreadsResultBuilder setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
        return this;
    }

    public FetchPinnedThreadsResult build() {
        return new FetchPinnedThreadsResult(this);
    }
}
