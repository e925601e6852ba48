/*
 * Android Parcelable creator for the query model. createFromParcel forwards to the package-private
 * constructor, which reads the nested messages model, and newArray returns an array of the given
 * size whose slots are all null.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$MessagesQueryModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessagesQueryModel> {
    private static ThreadQueriesModels$MessagesQueryModel fromParcel(Parcel source) {
        return new ThreadQueriesModels$MessagesQueryModel(source, (byte) 0);
    }

    private static ThreadQueriesModels$MessagesQueryModel[] newModelArray(int size) {
        return new ThreadQueriesModels$MessagesQueryModel[size];
    }

    @Override // android.os.Parcelable.Creator
    public final ThreadQueriesModels$MessagesQueryModel createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override // android.os.Parcelable.Creator
    public final ThreadQueriesModels$MessagesQueryModel[] newArray(int size) {
        return newModelArray(size);
    }
}
