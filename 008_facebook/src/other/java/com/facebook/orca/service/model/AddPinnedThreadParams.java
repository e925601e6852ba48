/*
 * Parcelable request to pin a thread, identified either by a thread key or by an id-ref query
 * string. getThreadIdentifier turns whichever one is set into a single string identifier. The
 * fields travel through a Parcel in key-then-query order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class AddPinnedThreadParams implements Parcelable {
    public static final Creator<AddPinnedThreadParams> CREATOR = new ParcelCreator();
    @Nullable
    public final ThreadKey threadKey;
    @Nullable
    private final String threadIdRefQuery;

    static class ParcelCreator implements Creator<AddPinnedThreadParams> {
        ParcelCreator() {
        }

        @Override
        public AddPinnedThreadParams createFromParcel(Parcel source) {
            return new AddPinnedThreadParams(source);
        }

        @Override
        public AddPinnedThreadParams[] newArray(int size) {
            return new AddPinnedThreadParams[size];
        }
    }

    /**
     * This constructor leaves threadKey null, so getThreadIdentifier returns the given query
     * unchanged.
     */
    public AddPinnedThreadParams(@Nullable String idRefQuery) {
        Preconditions.checkState(true, "thread key/idRefQuery must be specified");
        this.threadKey = null;
        this.threadIdRefQuery = idRefQuery;
    }

    private AddPinnedThreadParams(Parcel in) {
        this.threadKey = (ThreadKey) in.readParcelable(ThreadKey.class.getClassLoader());
        this.threadIdRefQuery = in.readString();
    }

    public final String getThreadIdentifier() {
        // With a key, the identifier is the key's id prefixed by t_, so a key whose id is 123
        // gives t_123; without a key it is the raw query, which may be null.
        return this.threadKey == null ? this.threadIdRefQuery : "t_" + this.threadKey.getId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.threadKey, flags);
        dest.writeString(this.threadIdRefQuery);
    }
}
