/*
 * Parcelable creator for the page-info model. createFromParcel hands the Parcel to the
 * package-private constructor, which reads the cursor string and then the flag byte. newArray
 * allocates a null-filled array of the given size for Android's array unmarshalling.
 */
package com.facebook.orca.sync.connection.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadQueriesModels$MessagesModel$PageInfoModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessagesModel$PageInfoModel> {
    private static ThreadQueriesModels$MessagesModel$PageInfoModel fromParcel(Parcel source) {
        return new ThreadQueriesModels$MessagesModel$PageInfoModel(source, (byte) 0);
    }

    private static ThreadQueriesModels$MessagesModel$PageInfoModel[] newModelArray(int size) {
        return new ThreadQueriesModels$MessagesModel$PageInfoModel[size];
    }

    @Override // android.os.Parcelable.Creator
    public final ThreadQueriesModels$MessagesModel$PageInfoModel createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override // android.os.Parcelable.Creator
    public final ThreadQueriesModels$MessagesModel$PageInfoModel[] newArray(int size) {
        return newModelArray(size);
    }
}
