/*
 * Parcelable creator for the suggestions connection. The raw createFromParcel and newArray
 * overrides forward to typed helpers, which either call the model's Parcel constructor or allocate
 * a model-typed array of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTaggableActivitySuggestionsConnection$1 implements Parcelable.Creator {
    GeneratedGraphQLTaggableActivitySuggestionsConnection$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return arrayOf(i);
    }

    public GraphQLTaggableActivitySuggestionsConnection fromParcel(Parcel source) {
        return new GraphQLTaggableActivitySuggestionsConnection(source);
    }

    public GraphQLTaggableActivitySuggestionsConnection[] arrayOf(int i) {
        return new GraphQLTaggableActivitySuggestionsConnection[i];
    }
}
