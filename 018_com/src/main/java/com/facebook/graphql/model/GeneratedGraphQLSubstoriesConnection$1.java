/*
 * Rebuilds a GraphQLSubstoriesConnection from a parcel through that class's parcel constructor,
 * and makes arrays of a given length, as the Parcelable framework requires.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSubstoriesConnection$1 implements Parcelable.Creator<GraphQLSubstoriesConnection> {
    GeneratedGraphQLSubstoriesConnection$1() {
    }

    @Override // android.os.Parcelable.Creator
    public final GraphQLSubstoriesConnection createFromParcel(Parcel parcel) {
        return new GraphQLSubstoriesConnection(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final GraphQLSubstoriesConnection[] newArray(int i) {
        return new GraphQLSubstoriesConnection[i];
    }
}
