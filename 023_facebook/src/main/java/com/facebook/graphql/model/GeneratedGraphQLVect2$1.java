/*
 * Android Parcelable.Creator for GraphQLVect2: createFromParcel delegates to readFromParcel, which
 * calls the Parcel constructor, and newArray returns a typed array of the requested size with null
 * slots.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLVect2$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLVect2 readFromParcel(Parcel parcel) {
        return new GraphQLVect2(parcel);
    }

    public GraphQLVect2[] createArray(int i) {
        return new GraphQLVect2[i];
    }
}
