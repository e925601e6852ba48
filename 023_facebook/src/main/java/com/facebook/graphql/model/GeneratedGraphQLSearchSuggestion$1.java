/*
 * Parcelable.Creator for GraphQLSearchSuggestion: createFromParcel builds the model through its
 * Parcel constructor, and newArray returns an array of that size, so newArray(2) gives two null
 * slots.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSearchSuggestion$1 implements Parcelable.Creator {
    GeneratedGraphQLSearchSuggestion$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLSearchSuggestion parseFromParcel(Parcel source) {
        return new GraphQLSearchSuggestion(source);
    }

    public GraphQLSearchSuggestion[] createArray(int size) {
        return new GraphQLSearchSuggestion[size];
    }
}
