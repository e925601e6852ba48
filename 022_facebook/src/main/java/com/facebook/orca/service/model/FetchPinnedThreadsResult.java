/*
 * Immutable result of a pinned-thread fetch, holding a list of thread summaries, a more-pages
 * flag, a cursor and a sequence id. Instances come from FetchPinnedThreadsResultBuilder through
 * build(), or from a Parcel through CREATOR. writeToParcel and the parcel constructor must keep
 * the same field order: threads, hasMore, cursor, sequenceId.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

/**
 * The result data model for fetching pinned threads.
 */
@Immutable
public class FetchPinnedThreadsResult implements Parcelable {

    public final ImmutableList<ThreadSummary> threads;
    public final boolean hasMore;
    public final long cursor;
    public final long sequenceId;

    /**
     * Built from an untouched builder, so it has no threads, hasMore false, cursor 0 and
     * sequenceId -1.
     */
    public static final FetchPinnedThreadsResult EMPTY = FetchPinnedThreadsResult.newBuilder().build();

    public static FetchPinnedThreadsResultBuilder newBuilder() {
        return new FetchPinnedThreadsResultBuilder();
    }

    public FetchPinnedThreadsResult(FetchPinnedThreadsResultBuilder builder) {
        // Copies the builder's list so later changes to that list do not reach this result; copyOf
        // throws on a null list or a null element.
        this.threads = ImmutableList.copyOf(builder.getThreads());
        this.hasMore = builder.getHasMore();
        this.cursor = builder.getCursor();
        this.sequenceId = builder.getSequenceId();
    }

    private FetchPinnedThreadsResult(Parcel parcel) {
        // Reads fields in the order writeToParcel wrote them; the ThreadSummary class loader is
        // needed to rebuild each list element.
        this.threads = ImmutableList.copyOf(
                parcel.readArrayList(ThreadSummary.class.getClassLoader()));
        this.hasMore = ParcelUtil.readBoolean(parcel);
        this.cursor = parcel.readLong();
        this.sequenceId = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order means changing the parcel constructor the same way, or the fields
        // are read back into the wrong slots.
        dest.writeList(this.threads);
        ParcelUtil.writeBoolean(dest, this.hasMore);
        dest.writeLong(this.cursor);
        dest.writeLong(this.sequenceId);
    }

    public static final Creator<FetchPinnedThreadsResult> CREATOR = new Creator<FetchPinnedThreadsResult>() {
        @Override
        public FetchPinnedThreadsResult createFromParcel(Parcel source) {
            return new FetchPinnedThreadsResult(source);
        }

        @Override
        public FetchPinnedThreadsResult[] newArray(int size) {
            return new FetchPinnedThreadsResult[size];
        }
    };
}
