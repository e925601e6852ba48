/*
 * Immutable request parameters for a ranked-thread fetch: how many threads, how fresh the data
 * must be, and an optional list of thread keys. It crosses process boundaries as a Parcelable.
 * writeToParcel writes freshness as text, then count, then keys, and the parcel constructor reads
 * them back in that order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FetchRankedThreadsParams implements Parcelable {
    private final DataFreshnessParam freshness;
    private final int count;
    private final ImmutableList<ThreadKey> threadKeys;

    public FetchRankedThreadsParams(int count, DataFreshnessParam freshness) {
        this.count = count;
        this.freshness = freshness;
        // The two-argument form uses an empty key list rather than null, so callers of
        // getThreadKeys get a list here.
        this.threadKeys = ImmutableList.of();
    }

    public FetchRankedThreadsParams (
            int count,
            DataFreshnessParam freshness,
            ImmutableList<ThreadKey> threadKeys) {
        this.count = count;
        this.freshness = freshness;
        this.threadKeys = threadKeys;
    }

    public int getCount() {
        return count;
    }

    public ImmutableList<ThreadKey> getThreadKeys() {
        return threadKeys;
    }

    public DataFreshnessParam getFreshness() {
        return freshness;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Freshness goes out as its toString text and comes back through valueOf, so the two must
        // agree; a null freshness throws here.
        dest.writeString(this.freshness.toString());
        dest.writeInt(this.count);
        dest.writeList(this.threadKeys);
    }

    public static final Creator<FetchRankedThreadsParams> CREATOR =
            new Creator<FetchRankedThreadsParams>() {
              @Override
              public FetchRankedThreadsParams createFromParcel(Parcel source) {
                return new FetchRankedThreadsParams(source);
              }

              @Override
              public FetchRankedThreadsParams[] newArray(int size) {
                return new FetchRankedThreadsParams[size];
              }
            };

    /**
     * Package-private; used by CREATOR. Fields are read in write order: freshness text, count,
     * then the key list rebuilt with ThreadKey's class loader.
     */
    FetchRankedThreadsParams(Parcel source) {
        this.freshness = DataFreshnessParam.valueOf(source.readString());
        this.count = source.readInt();
        this.threadKeys = ImmutableList
                .<ThreadKey>copyOf(source.readArrayList(ThreadKey.class.getClassLoader()));
    }
}
