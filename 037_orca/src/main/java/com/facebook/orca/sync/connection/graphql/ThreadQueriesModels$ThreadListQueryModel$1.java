/*
 * Parcelable.Creator for ThreadListQueryModel, rebuilding it through its constructor that takes a
 * Parcel plus a marker byte.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$ThreadListQueryModel$1
    implements Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel>
{
    @Override
    public ThreadQueriesModels$ThreadListQueryModel createFromParcel(Parcel parcel)
    {
        return new ThreadQueriesModels$ThreadListQueryModel(parcel, (byte) 0);
    }

    @Override
    public ThreadQueriesModels$ThreadListQueryModel[] newArray(int size)
    {
        // Returns an array of the given size with every slot null.
        return new ThreadQueriesModels$ThreadListQueryModel[size];
    }
}
