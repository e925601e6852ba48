/*
 * Immutable sync user-info result that adds a user list and a sequence id to the freshness and
 * client time kept by BaseResult. Parceling writes the base fields first through super, then
 * users, then sequenceId. The parcel constructor reads them back in that same order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FetchSyncUserInfoResult extends BaseResult implements Parcelable {
    public final ImmutableList<User> users;
    public final long sequenceId;

    public FetchSyncUserInfoResult(
            DataFreshnessResult freshness,
            ImmutableList<User> users,
            long sequenceId,
            long clientTimeMs) {
        super(freshness, clientTimeMs);
        // Stored as given, with no copy; the parcel path instead builds a fresh ImmutableList.
        this.users = users;
        this.sequenceId = sequenceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must come first because the parcel constructor calls super(source) before it
        // reads users.
        super.writeToParcel(dest, flags);
        dest.writeList(this.users);
        dest.writeLong(this.sequenceId);
    }

    public static final Creator<FetchSyncUserInfoResult> CREATOR = new Creator<FetchSyncUserInfoResult>() {
        @Override
        public FetchSyncUserInfoResult createFromParcel(Parcel source) {
            return new FetchSyncUserInfoResult(source);
        }

        @Override
        public FetchSyncUserInfoResult[] newArray(int size) {
            return new FetchSyncUserInfoResult[size];
        }
    };

    FetchSyncUserInfoResult(Parcel source) {
        // BaseResult consumes its own fields from the parcel first, leaving the read position at
        // the user list.
        super(source);
        this.users = ImmutableList.copyOf(
            source.readArrayList(User.class.getClassLoader()));
        this.sequenceId = source.readLong();
    }
}
