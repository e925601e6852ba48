/*
 * Rebuilds MessagesModel objects from a Parcel for Android's Parcelable machinery.
 * createFromParcel forwards to the package-private constructor, whose byte argument is ignored,
 * and newArray returns an array of the requested size with every slot null.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$MessagesModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessagesModel> {
    private static ThreadQueriesModels$MessagesModel fromParcel(Parcel source) {
        return new ThreadQueriesModels$MessagesModel(source, (byte) 0);
    }

    private static ThreadQueriesModels$MessagesModel[] newModelArray(int size) {
        return new ThreadQueriesModels$MessagesModel[size];
    }

    @Override // android.os.Parcelable.Creator
    public final ThreadQueriesModels$MessagesModel createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override // android.os.Parcelable.Creator
    public final ThreadQueriesModels$MessagesModel[] newArray(int size) {
        return newModelArray(size);
    }
}
