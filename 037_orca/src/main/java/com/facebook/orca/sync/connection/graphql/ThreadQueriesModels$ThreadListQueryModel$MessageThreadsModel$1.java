/*
 * Parcelable.Creator for MessageThreadsModel: createFromParcel calls the Parcel-and-marker
 * constructor with byte 0, and newArray returns an array of the requested size.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$1
    implements Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel>
{
    @Override
    public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel createFromParcel(Parcel parcel)
    {
        // The zero byte only selects the constructor overload; the Parcel carries the data.
        return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(parcel, (byte) 0);
    }

    @Override
    public ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel[] newArray(int size)
    {
        return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel[size];
    }
}
