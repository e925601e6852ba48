/*
 * Parcelable pair of user ids, userId and blockedUserId, for carrying a block request across a
 * Parcel. writeToParcel and the Parcel constructor must keep the same order, userId then
 * blockedUserId; since both are longs, swapping the order on one side would not fail but would
 * silently exchange the two ids.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockUserParams implements Parcelable {
    public static final Creator<BlockUserParams> CREATOR = new ParcelCreator();
    public final long blockedUserId;
    public final long userId;

    static class ParcelCreator implements Creator<BlockUserParams> {
        ParcelCreator() {
        }

        @Override
        public BlockUserParams createFromParcel(Parcel source) {
            return new BlockUserParams(source);
        }

        @Override
        public BlockUserParams[] newArray(int size) {
            return new BlockUserParams[size];
        }
    }

    public BlockUserParams(long userId, long blockedUserId) {
        this.userId = userId;
        this.blockedUserId = blockedUserId;
    }

    /**
     * Reads the two longs in the same order writeToParcel wrote them.
     */
    private BlockUserParams(Parcel in) {
        this.userId = in.readLong();
        this.blockedUserId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeLong(this.blockedUserId);
    }
}
