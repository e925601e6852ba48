/*
 * Parcelable.Creator that rebuilds GraphQLResharesOfContentConnection objects: createFromParcel
 * passes the Parcel to the model's Parcel constructor, and newArray returns a typed array, so
 * createArray(3) yields three null slots.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLResharesOfContentConnection$1 implements Parcelable.Creator {
    GeneratedGraphQLResharesOfContentConnection$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLResharesOfContentConnection parseFromParcel(Parcel source) {
        return new GraphQLResharesOfContentConnection(source);
    }

    public GraphQLResharesOfContentConnection[] createArray(int size) {
        return new GraphQLResharesOfContentConnection[size];
    }
}
