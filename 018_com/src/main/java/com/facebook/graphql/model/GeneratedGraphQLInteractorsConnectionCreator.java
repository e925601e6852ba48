/*
 * Parcelable.Creator for GraphQLInteractorsConnection: the untyped Android callbacks delegate to
 * typed methods that construct the model from a Parcel or allocate an array of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLInteractorsConnectionCreator implements Parcelable.Creator {
    GeneratedGraphQLInteractorsConnectionCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createModel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newModelArray(i);
    }

    public GraphQLInteractorsConnection createModel(Parcel parcel) {
        return new GraphQLInteractorsConnection(parcel);
    }

    /**
     * Array slots start as null, and a negative size throws NegativeArraySizeException.
     */
    public GraphQLInteractorsConnection[] newModelArray(int i) {
        return new GraphQLInteractorsConnection[i];
    }
}
