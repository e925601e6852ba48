/*
 * Immutable thread-list fetch parameters: freshness, folder, a timestamp in ms, a page size and a
 * page token. Values come from FetchThreadListParamsBuilder through newBuilder() and build(), or
 * from a Parcel via CREATOR. writeToParcel and the private parcel constructor share the order
 * freshness, folder, timestamp, page size, page token.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.messaging.model.folders.FolderName;

import javax.annotation.concurrent.Immutable;

/**
 * The params for the "fetch thread list" operation type.
 */
@Immutable
public class FetchThreadListParams implements Parcelable {

    private final DataFreshnessParam freshness;
    private final FolderName folder;
    private final long timestampMs;
    private final int pageSize;
    private final String pageToken;

    /**
     * Package-private, so code outside the package builds through the builder. Each value is taken
     * as the builder holds it; an untouched builder gives timestamp -1, page size 20 and an empty
     * token.
     */
    FetchThreadListParams(FetchThreadListParamsBuilder builder) {
        this.freshness = builder.getFreshness();
        this.folder = builder.getFolder();
        this.timestampMs = builder.getTimestampMs();
        this.pageSize = builder.getPageSize();
        this.pageToken = builder.getPageToken();
    }

    public static FetchThreadListParamsBuilder newBuilder() {
        return new FetchThreadListParamsBuilder();
    }

    public DataFreshnessParam getFreshness() {
        return this.freshness;
    }

    public FolderName getFolder() {
        return this.folder;
    }

    public long getTimestampMs() {
        return this.timestampMs;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getPageToken() {
        return this.pageToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Freshness travels as its string form and comes back through valueOf, so a null freshness
        // throws here.
        dest.writeString(this.freshness.toString());
        dest.writeParcelable(this.folder, flags);
        dest.writeLong(this.timestampMs);
        dest.writeInt(this.pageSize);
        // The page token may be null, because writeString and readString carry null across.
        dest.writeString(this.pageToken);
    }

    public static final Creator<FetchThreadListParams> CREATOR =
            new Creator<FetchThreadListParams>() {
                @Override
                public FetchThreadListParams createFromParcel(Parcel source) {
                    return new FetchThreadListParams(source);
                }

                @Override
                public FetchThreadListParams[] newArray(int size) {
                    return new FetchThreadListParams[size];
                }
            };

    private FetchThreadListParams(Parcel source) {
        // Reads in the same order writeToParcel wrote: freshness text, folder, timestamp, page
        // size, token.
        this.freshness = DataFreshnessParam.valueOf(source.readString());
        this.folder = source.readParcelable(FolderName.class.getClassLoader());
        this.timestampMs = source.readLong();
        this.pageSize = source.readInt();
        this.pageToken = source.readString();
    }
}
