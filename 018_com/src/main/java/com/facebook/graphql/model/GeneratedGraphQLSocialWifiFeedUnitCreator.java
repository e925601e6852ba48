/*
 * Rebuilds GraphQLSocialWifiFeedUnit objects from a Parcel and makes typed arrays for them, as
 * Android's Parcelable machinery requires.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSocialWifiFeedUnitCreator implements Parcelable.Creator<GraphQLSocialWifiFeedUnit> {
    GeneratedGraphQLSocialWifiFeedUnitCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final GraphQLSocialWifiFeedUnit createFromParcel(Parcel parcel) {
        // All field reading is left to the parcel constructor.
        return new GraphQLSocialWifiFeedUnit(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final GraphQLSocialWifiFeedUnit[] newArray(int i) {
        return new GraphQLSocialWifiFeedUnit[i];
    }
}
