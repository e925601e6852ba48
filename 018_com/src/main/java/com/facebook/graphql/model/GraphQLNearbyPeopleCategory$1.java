/*
 * Rebuilds nearby-people categories from a Parcel for the Android Parcelable contract by calling
 * the category's package-private Parcel constructor. newArray only allocates an array of the given
 * length, with every slot null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLNearbyPeopleCategory$1 implements Parcelable.Creator {
    GraphQLNearbyPeopleCategory$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createCategory(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newCategoryArray(i);
    }

    public GraphQLNearbyPeopleCategory createCategory(Parcel parcel) {
        return new GraphQLNearbyPeopleCategory(parcel);
    }

    public GraphQLNearbyPeopleCategory[] newCategoryArray(int i) {
        return new GraphQLNearbyPeopleCategory[i];
    }
}
