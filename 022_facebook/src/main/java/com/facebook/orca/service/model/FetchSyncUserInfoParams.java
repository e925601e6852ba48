/*
 * Immutable parameters for a sync user-info fetch: a folder, an item count and a cursor, carried
 * across processes as a Parcelable.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.folders.FolderName;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FetchSyncUserInfoParams implements Parcelable {
    public final FolderName folder;
    public final int count;
    public final long cursor;

    public FetchSyncUserInfoParams(
            FolderName folder,
            int count,
            long cursor) {
        this.folder = folder;
        this.count = count;
        this.cursor = cursor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is folder, count, cursor, and it must match the parcel constructor; the folder
        // is written as a Parcelable with its own creator.
        dest.writeParcelable(this.folder, flags);
        dest.writeInt(this.count);
        dest.writeLong(this.cursor);
    }

    public static final Creator<FetchSyncUserInfoParams> CREATOR = new Creator<FetchSyncUserInfoParams>() {
        @Override
        public FetchSyncUserInfoParams createFromParcel(Parcel source) {
            return new FetchSyncUserInfoParams(source);
        }

        @Override
        public FetchSyncUserInfoParams[] newArray(int size) {
            return new FetchSyncUserInfoParams[size];
        }
    };
    
    /**
     * Package-private; CREATOR uses it to read the fields in the order writeToParcel wrote them,
     * with FolderName's class loader for the folder.
     */
    FetchSyncUserInfoParams(Parcel source) {
        this.folder = source.readParcelable(FolderName.class.getClassLoader());
        this.count = source.readInt();
        this.cursor = source.readLong();
    }
}
