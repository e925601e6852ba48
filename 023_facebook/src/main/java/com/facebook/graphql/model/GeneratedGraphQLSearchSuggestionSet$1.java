/*
 * Parcelable.Creator for GraphQLSearchSuggestionSet: createFromParcel passes the Parcel through
 * parseFromParcel to the model's Parcel constructor, and newArray returns createArray's typed
 * array, whose slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSearchSuggestionSet$1 implements Parcelable.Creator {
    GeneratedGraphQLSearchSuggestionSet$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLSearchSuggestionSet parseFromParcel(Parcel source) {
        return new GraphQLSearchSuggestionSet(source);
    }

    public GraphQLSearchSuggestionSet[] createArray(int size) {
        return new GraphQLSearchSuggestionSet[size];
    }
}
