/*
 * Parcelable.Creator for GraphQLSearchSuggestionUnit: createFromParcel rebuilds one model through
 * its Parcel constructor, and newArray returns a typed array, so createArray(4) gives four null
 * entries.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSearchSuggestionUnit$1 implements Parcelable.Creator {
    GeneratedGraphQLSearchSuggestionUnit$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLSearchSuggestionUnit parseFromParcel(Parcel source) {
        return new GraphQLSearchSuggestionUnit(source);
    }

    public GraphQLSearchSuggestionUnit[] createArray(int size) {
        return new GraphQLSearchSuggestionUnit[size];
    }
}
