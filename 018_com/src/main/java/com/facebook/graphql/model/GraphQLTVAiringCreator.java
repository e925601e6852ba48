/*
 * Rebuilds GraphQLTVAiring objects for Android's Parcelable machinery. The untyped
 * createFromParcel and newArray overrides forward to typed helpers, and parseParcel calls the
 * package-private Parcel constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLTVAiringCreator implements Parcelable.Creator {
    public final GraphQLTVAiring parseParcel(Parcel parcel) {
        return new GraphQLTVAiring(parcel);
    }

    public final GraphQLTVAiring[] newTypedArray(int i) {
        return new GraphQLTVAiring[i];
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
