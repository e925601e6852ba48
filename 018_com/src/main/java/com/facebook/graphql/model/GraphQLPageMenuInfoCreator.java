/*
 * Parcelable.Creator for the menu-info model: createFromParcel hands the Parcel to the model's
 * package-private constructor, and newArray returns an array of the requested length with every
 * slot null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLPageMenuInfoCreator implements Parcelable.Creator<GraphQLPageMenuInfo> {
    GraphQLPageMenuInfoCreator() {
    }

    @Override
    public GraphQLPageMenuInfo[] newArray(int i) {
        return new GraphQLPageMenuInfo[i];
    }

    @Override
    public GraphQLPageMenuInfo createFromParcel(Parcel parcel) {
        return new GraphQLPageMenuInfo(parcel);
    }
}
