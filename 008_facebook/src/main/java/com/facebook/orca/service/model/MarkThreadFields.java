/*
 * Immutable, Parcelable set of per-thread values for marking one thread: its key, whether it is
 * read, three watermarks and its folder. Instances come either from MarkThreadFieldsBuilder, whose
 * fields the package-private constructor copies one to one, or from a Parcel. MarkThreadsParams
 * carries a list of these.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threadkey.ThreadKey;

public class MarkThreadFields implements Parcelable {
    public static final Creator<MarkThreadFields> CREATOR = new ParcelCreator();
    public final FolderName folderName;
    public final boolean isRead;
    public final long lastMessageWatermark;
    public final long lastReadWatermark;
    public final long lastSeenWatermark;
    public final ThreadKey threadKey;

    static class ParcelCreator implements Creator<MarkThreadFields> {
        ParcelCreator() {
        }

        @Override
        public MarkThreadFields createFromParcel(Parcel source) {
            return new MarkThreadFields(source);
        }

        @Override
        public MarkThreadFields[] newArray(int size) {
            return new MarkThreadFields[size];
        }
    }

    MarkThreadFields(MarkThreadFields$MarkThreadFieldsBuilder builder) {
        this.threadKey = builder.threadKey;
        this.isRead = builder.isRead;
        this.lastReadWatermark = builder.lastReadWatermark;
        this.lastSeenWatermark = builder.lastSeenWatermark;
        this.lastMessageWatermark = builder.lastMessageWatermark;
        this.folderName = builder.folderName;
    }

    /**
     * Reads in the exact order writeToParcel writes: key, read flag, the read, seen and message
     * watermarks, then folder. Swapping two of the long watermarks would not fail but would
     * silently exchange their values.
     */
    private MarkThreadFields(Parcel parcel) {
        this.threadKey = (ThreadKey) parcel.readParcelable(ThreadKey.class.getClassLoader());
        this.isRead = ParcelUtil.readBool(parcel);
        this.lastReadWatermark = parcel.readLong();
        this.lastSeenWatermark = parcel.readLong();
        this.lastMessageWatermark = parcel.readLong();
        this.folderName = (FolderName) parcel.readParcelable(FolderName.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.threadKey, flags);
        // The boolean goes through ParcelUtil, so it must be read back with ParcelUtil.readBool
        // for the two sides to match.
        ParcelUtil.writeBool(dest, this.isRead);
        dest.writeLong(this.lastReadWatermark);
        dest.writeLong(this.lastSeenWatermark);
        dest.writeLong(this.lastMessageWatermark);
        dest.writeParcelable(this.folderName, flags);
    }
}
