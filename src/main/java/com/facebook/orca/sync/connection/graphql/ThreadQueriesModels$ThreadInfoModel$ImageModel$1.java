/*
 * Rebuilds ImageModel objects from parcels by passing a zero byte to the model's package-private
 * (Parcel, byte) constructor.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind ImageModel.CREATOR, used when reading the model back from a parcel.
 */
final class ThreadQueriesModels$ThreadInfoModel$ImageModel$1
    implements Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ImageModel>
{
    @Override
    public ThreadQueriesModels$ThreadInfoModel$ImageModel createFromParcel(Parcel parcel)
    {
        return new ThreadQueriesModels$ThreadInfoModel$ImageModel(parcel, (byte) 0);
    }

    @Override
    public ThreadQueriesModels$ThreadInfoModel$ImageModel[] newArray(int size)
    {
        // The array is sized but holds only nulls, as Parcelable.Creator expects from newArray.
        return new ThreadQueriesModels$ThreadInfoModel$ImageModel[size];
    }
}
