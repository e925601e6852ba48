/*
 * Rebuilds GraphQLTVAiringsForPageConnection objects for Android's Parcelable machinery. The
 * untyped createFromParcel and newArray overrides delegate to typed helpers, and parseParcel calls
 * the package-private Parcel constructor, which reads count and then edges.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLTVAiringsForPageConnectionCreator implements Parcelable.Creator {
    public final GraphQLTVAiringsForPageConnection parseParcel(Parcel parcel) {
        return new GraphQLTVAiringsForPageConnection(parcel);
    }

    public final GraphQLTVAiringsForPageConnection[] newTypedArray(int i) {
        return new GraphQLTVAiringsForPageConnection[i];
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
