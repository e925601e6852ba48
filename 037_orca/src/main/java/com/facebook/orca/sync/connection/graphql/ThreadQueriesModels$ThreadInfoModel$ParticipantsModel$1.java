/*
 * Parcelable.Creator that Android uses to rebuild ParticipantsModel objects from a Parcel and to
 * size typed arrays of them.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$ThreadInfoModel$ParticipantsModel$1
    implements Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ParticipantsModel>
{
    @Override
    public ThreadQueriesModels$ThreadInfoModel$ParticipantsModel createFromParcel(Parcel parcel)
    {
        // Passes a zero marker byte to reach the package-visible constructor, which ignores it and
        // reads the nodes list.
        return new ThreadQueriesModels$ThreadInfoModel$ParticipantsModel(parcel, (byte) 0);
    }

    @Override
    public ThreadQueriesModels$ThreadInfoModel$ParticipantsModel[] newArray(int size)
    {
        return new ThreadQueriesModels$ThreadInfoModel$ParticipantsModel[size];
    }
}
