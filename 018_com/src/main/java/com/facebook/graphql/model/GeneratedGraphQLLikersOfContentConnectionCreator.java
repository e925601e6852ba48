/*
 * Parcelable.Creator for GraphQLLikersOfContentConnection: createFromParcel and newArray delegate
 * to typed methods that run the model's Parcel constructor or allocate a typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLLikersOfContentConnectionCreator implements Parcelable.Creator {
    GeneratedGraphQLLikersOfContentConnectionCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createModel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newModelArray(i);
    }

    public GraphQLLikersOfContentConnection createModel(Parcel parcel) {
        return new GraphQLLikersOfContentConnection(parcel);
    }

    /**
     * Array slots start as null, and a negative size throws NegativeArraySizeException.
     */
    public GraphQLLikersOfContentConnection[] newModelArray(int i) {
        return new GraphQLLikersOfContentConnection[i];
    }
}
