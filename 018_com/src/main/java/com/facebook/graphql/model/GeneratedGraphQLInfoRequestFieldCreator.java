/*
 * Parcelable.Creator for GraphQLInfoRequestField: the untyped Android callbacks delegate to typed
 * methods that build the model from a Parcel or allocate an array of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLInfoRequestFieldCreator implements Parcelable.Creator {
    GeneratedGraphQLInfoRequestFieldCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createModel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newModelArray(i);
    }

    public GraphQLInfoRequestField createModel(Parcel parcel) {
        return new GraphQLInfoRequestField(parcel);
    }

    /**
     * Array slots start as null, and a negative size throws NegativeArraySizeException.
     */
    public GraphQLInfoRequestField[] newModelArray(int i) {
        return new GraphQLInfoRequestField[i];
    }
}
