/*
 * Android Parcelable creator for participant models. createFromParcel builds one through the
 * model's (Parcel, byte) constructor, passing a zero byte, and newArray allocates a null-filled
 * array of the requested size. Both overrides forward to private static helpers that do the work.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$ParticipantInfoModel$1 implements Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel> {
    private static ThreadQueriesModels$ParticipantInfoModel fromParcel(Parcel source) {
        return new ThreadQueriesModels$ParticipantInfoModel(source, (byte) 0);
    }

    private static ThreadQueriesModels$ParticipantInfoModel[] newModelArray(int size) {
        return new ThreadQueriesModels$ParticipantInfoModel[size];
    }

    @Override // android.os.Parcelable.Creator
    public final ThreadQueriesModels$ParticipantInfoModel createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override // android.os.Parcelable.Creator
    public final ThreadQueriesModels$ParticipantInfoModel[] newArray(int size) {
        return newModelArray(size);
    }
}
