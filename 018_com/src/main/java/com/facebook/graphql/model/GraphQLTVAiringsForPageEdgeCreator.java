/*
 * Rebuilds GraphQLTVAiringsForPageEdge objects for Android's Parcelable machinery.
 * createFromParcel and newArray forward to typed helpers, and parseParcel calls the
 * package-private constructor that reads back the single node.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLTVAiringsForPageEdgeCreator implements Parcelable.Creator {
    public final GraphQLTVAiringsForPageEdge parseParcel(Parcel parcel) {
        return new GraphQLTVAiringsForPageEdge(parcel);
    }

    public final GraphQLTVAiringsForPageEdge[] newTypedArray(int i) {
        return new GraphQLTVAiringsForPageEdge[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newTypedArray(i);
    }
}
