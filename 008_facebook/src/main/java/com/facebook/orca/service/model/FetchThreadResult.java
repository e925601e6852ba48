/*
 * Immutable, Parcelable outcome of fetching one message thread. It holds a data-fetch disposition,
 * an optional thread summary and message collection, the related users, a sequence id and a list
 * of handler changes. Results are made through the builder from newBuilder or toBuilder, or
 * rebuilt on the receiving side by the Parcel constructor, which reads the fields in exactly the
 * order writeToParcel writes them. EMPTY stands for a fetch that returned no data.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.model.User;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class FetchThreadResult implements Parcelable {
    /**
     * Uses the NO_DATA disposition, a null summary and message collection, empty user and
     * handler-change lists, and a sequence id of -1.
     */
    public static final FetchThreadResult EMPTY = new FetchThreadResult(DataFetchDisposition.NO_DATA, null, null, ImmutableList.of(), -1, ImmutableList.of());
    public static final Creator<FetchThreadResult> CREATOR = new ParcelCreator();
    public final DataFetchDisposition disposition;
    @Nonnull
    public final ImmutableList<FetchThreadHandlerChange> handlerChanges;
    @Nullable
    public final MessagesCollection messagesCollection;
    public final long sequenceId;
    @Nullable
    public final ThreadSummary threadSummary;
    public final ImmutableList<User> users;

    static class ParcelCreator implements Creator<FetchThreadResult> {
        ParcelCreator() {
        }

        @Override
        public FetchThreadResult createFromParcel(Parcel source) {
            return new FetchThreadResult(source);
        }

        @Override
        public FetchThreadResult[] newArray(int size) {
            return new FetchThreadResult[size];
        }
    }

    /**
     * Package-private, reached from the builder and from EMPTY. disposition and handlerChanges
     * must be non-null or checkNotNull throws; the other fields are stored as given.
     */
    FetchThreadResult(DataFetchDisposition disposition, @Nullable ThreadSummary threadSummary, @Nullable MessagesCollection messagesCollection, ImmutableList<User> users, long sequenceId, ImmutableList<FetchThreadHandlerChange> handlerChanges) {
        this.disposition = Preconditions.checkNotNull(disposition);
        this.threadSummary = threadSummary;
        this.messagesCollection = messagesCollection;
        this.users = users;
        this.sequenceId = sequenceId;
        this.handlerChanges = (ImmutableList) Preconditions.checkNotNull(handlerChanges);
    }

    private FetchThreadResult(Parcel parcel) {
        this.disposition = (DataFetchDisposition) parcel.readParcelable(DataFetchDisposition.class.getClassLoader());
        this.threadSummary = (ThreadSummary) parcel.readParcelable(ThreadSummary.class.getClassLoader());
        this.messagesCollection = (MessagesCollection) parcel.readParcelable(MessagesCollection.class.getClassLoader());
        ArrayList<User> readArrayList = parcel.readArrayList(User.class.getClassLoader());
        // writeList of a null users list reads back as null, so null is preserved here instead of
        // being passed to copyOf, which would throw.
        this.users = readArrayList != null ? ImmutableList.copyOf(readArrayList) : null;
        this.sequenceId = parcel.readLong();
        // No null guard is applied here because both constructors keep handlerChanges non-null
        // before it is written.
        this.handlerChanges = ImmutableList.copyOf(parcel.readArrayList(FetchThreadHandlerChange.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field order here is the contract the Parcel constructor reads back; reordering
        // either side corrupts every field after the change.
        out.writeParcelable(this.disposition, flags);
        out.writeParcelable(this.threadSummary, flags);
        out.writeParcelable(this.messagesCollection, flags);
        out.writeList(this.users);
        out.writeLong(this.sequenceId);
        out.writeList(this.handlerChanges);
    }

    public static FetchThreadResult$Builder newBuilder() {
        return new FetchThreadResult$Builder();
    }

    public static FetchThreadResult$Builder toBuilder(FetchThreadResult defaultFetchThreadResult) {
        return new FetchThreadResult$Builder(defaultFetchThreadResult);
    }
}
