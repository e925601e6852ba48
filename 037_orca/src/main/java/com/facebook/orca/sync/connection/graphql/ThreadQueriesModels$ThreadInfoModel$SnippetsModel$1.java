/*
 * Parcelable.Creator for SnippetsModel: createFromParcel goes through the marker constructor, and
 * newArray allocates an array of the requested size.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$ThreadInfoModel$SnippetsModel$1
    implements Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$SnippetsModel>
{
    @Override
    public ThreadQueriesModels$ThreadInfoModel$SnippetsModel createFromParcel(Parcel parcel)
    {
        return new ThreadQueriesModels$ThreadInfoModel$SnippetsModel(parcel, (byte) 0);
    }

    @Override
    public ThreadQueriesModels$ThreadInfoModel$SnippetsModel[] newArray(int size)
    {
        // Every slot of the new array starts null.
        return new ThreadQueriesModels$ThreadInfoModel$SnippetsModel[size];
    }
}
