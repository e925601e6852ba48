/*
 * Android Parcelable creator for the actor model nested under participant info. createFromParcel
 * passes the Parcel to the model's (Parcel, byte) constructor with a fixed zero byte. newArray
 * returns an array of the requested length with every element null, as the Creator contract
 * expects.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$ParticipantInfoModel$ActorModel$1 implements Parcelable.Creator<ThreadQueriesModels$ParticipantInfoModel$ActorModel> {
    private static ThreadQueriesModels$ParticipantInfoModel$ActorModel fromParcel(Parcel source) {
        return new ThreadQueriesModels$ParticipantInfoModel$ActorModel(source, (byte) 0);
    }

    private static ThreadQueriesModels$ParticipantInfoModel$ActorModel[] newModelArray(int size) {
        return new ThreadQueriesModels$ParticipantInfoModel$ActorModel[size];
    }

    @Override // android.os.Parcelable.Creator
    public final ThreadQueriesModels$ParticipantInfoModel$ActorModel createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override // android.os.Parcelable.Creator
    public final ThreadQueriesModels$ParticipantInfoModel$ActorModel[] newArray(int size) {
        return newModelArray(size);
    }
}
