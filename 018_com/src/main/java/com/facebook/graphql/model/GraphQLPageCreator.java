/*
 * Rebuilds GraphQLPage objects from an Android Parcel and makes typed arrays of them, as the
 * Parcelable.Creator contract requires.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLPageCreator implements Parcelable.Creator<GraphQLPage> {
    GraphQLPageCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public GraphQLPage createFromParcel(Parcel parcel) {
        // All reading from the parcel is left to the GraphQLPage(Parcel) constructor.
        return new GraphQLPage(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public GraphQLPage[] newArray(int size) {
        // The array slots start out null.
        return new GraphQLPage[size];
    }
}
