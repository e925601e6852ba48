/*
 * Rebuilds ThreadInfoModel objects from parcels by passing a zero byte to the model's
 * package-private (Parcel, byte) constructor.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind ThreadInfoModel.CREATOR, used when reading the model back from a parcel.
 */
final class ThreadQueriesModels$ThreadInfoModel$1
    implements Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel>
{
    @Override
    public ThreadQueriesModels$ThreadInfoModel createFromParcel(Parcel parcel)
    {
        return new ThreadQueriesModels$ThreadInfoModel(parcel, (byte) 0);
    }

    @Override
    public ThreadQueriesModels$ThreadInfoModel[] newArray(int size)
    {
        // The array is sized but holds only nulls, as Parcelable.Creator expects from newArray.
        return new ThreadQueriesModels$ThreadInfoModel[size];
    }
}
