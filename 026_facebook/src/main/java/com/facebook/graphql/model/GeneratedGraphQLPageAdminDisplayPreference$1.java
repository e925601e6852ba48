/*
 * Parcelable creator that rebuilds GraphQLPageAdminDisplayPreference objects from a Parcel and
 * allocates typed arrays for them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPageAdminDisplayPreference$1 implements Parcelable.Creator {
    GeneratedGraphQLPageAdminDisplayPreference$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Forwards to the typed helper, which hands the Parcel to the model's own Parcel
        // constructor.
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        // Gives an array of length i with every slot null; a negative i throws
        // NegativeArraySizeException.
        return newArrayOfSize(i);
    }

    public GraphQLPageAdminDisplayPreference parseParcel(Parcel in) {
        return new GraphQLPageAdminDisplayPreference(in);
    }

    public GraphQLPageAdminDisplayPreference[] newArrayOfSize(int size) {
        return new GraphQLPageAdminDisplayPreference[size];
    }
}
