/*
 * Supplies the Android Parcelable.Creator for GraphQLViewer: it rebuilds a viewer through the
 * package-private Parcel constructor and allocates typed arrays of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLViewer$1 implements Parcelable.Creator<GraphQLViewer> {
    GraphQLViewer$1() {
    }

    @Override
    public GraphQLViewer createFromParcel(Parcel parcel) {
        return new GraphQLViewer(parcel);
    }

    @Override
    public GraphQLViewer[] newArray(int i) {
        return new GraphQLViewer[i];
    }
}
