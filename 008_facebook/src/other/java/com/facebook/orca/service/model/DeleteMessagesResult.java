/*
 * Immutable, Parcelable outcome of deleting messages in a thread. It holds the thread summary, the
 * sets of deleted and pending message ids, a string-to-string status map, and the hasMore flag.
 * The public constructor snapshots the given collections into Guava immutable copies. The Parcel
 * path writes those copies as Serializable objects and casts them back on read.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threads.ThreadSummary;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.Immutable;

@Immutable
public class DeleteMessagesResult implements Parcelable {
    public static final Creator<DeleteMessagesResult> CREATOR = new ParcelCreator();
    public final ImmutableSet<String> deletedMessageIds;
    public final boolean hasMore;
    public final ImmutableMap<String, String> messageStatusMap;
    public final ImmutableSet<String> pendingMessageIds;
    public final ThreadSummary threadSummary;

    static class ParcelCreator implements Creator<DeleteMessagesResult> {
        ParcelCreator() {
        }

        @Override
        public DeleteMessagesResult createFromParcel(Parcel source) {
            return new DeleteMessagesResult(source);
        }

        @Override
        public DeleteMessagesResult[] newArray(int size) {
            return new DeleteMessagesResult[size];
        }
    }

    /**
     * checkNotNull rejects a null summary, and copyOf throws on a null collection or a null
     * element, so every field is non-null after this constructor.
     */
    public DeleteMessagesResult(ThreadSummary threadSummary, Set<String> deletedMessageIds, Map<String, String> messageStatusMap, Set<String> pendingMessageIds, boolean hasMore) {
        this.threadSummary = (ThreadSummary) Preconditions.checkNotNull(threadSummary);
        this.deletedMessageIds = ImmutableSet.copyOf(deletedMessageIds);
        this.messageStatusMap = ImmutableMap.copyOf(messageStatusMap);
        this.pendingMessageIds = ImmutableSet.copyOf(pendingMessageIds);
        this.hasMore = hasMore;
    }

    DeleteMessagesResult(Parcel parcel) {
        this.threadSummary = (ThreadSummary) parcel.readParcelable(ThreadSummary.class.getClassLoader());
        // The casts hold because writeToParcel serializes the immutable copies themselves; the
        // three reads must follow the same deleted, status, pending order.
        this.deletedMessageIds = (ImmutableSet) parcel.readSerializable();
        this.messageStatusMap = (ImmutableMap) parcel.readSerializable();
        this.pendingMessageIds = (ImmutableSet) parcel.readSerializable();
        this.hasMore = parcel.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.threadSummary, flags);
        out.writeSerializable(this.deletedMessageIds);
        out.writeSerializable(this.messageStatusMap);
        out.writeSerializable(this.pendingMessageIds);
        // hasMore is stored as 1 or 0 and read back with any non-zero value meaning true.
        out.writeInt(this.hasMore ? 1 : 0);
    }
}
