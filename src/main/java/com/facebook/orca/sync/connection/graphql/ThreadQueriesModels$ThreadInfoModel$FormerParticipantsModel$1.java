/*
 * Rebuilds FormerParticipantsModel objects from parcels. The (Parcel, byte) constructor it calls
 * ignores the byte and hands the parcel to the private Parcel constructor, which reads the nodes
 * list.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind FormerParticipantsModel.CREATOR, used when reading the model back from a parcel.
 */
final class ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel$1
    implements Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel>
{
    @Override
    public ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel createFromParcel(Parcel parcel)
    {
        // The zero byte only selects the non-private overload, since the plain Parcel constructor
        // is private.
        return new ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel(parcel, (byte) 0);
    }

    @Override
    public ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel[] newArray(int size)
    {
        return new ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel[size];
    }
}
