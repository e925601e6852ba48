/*
 * Parcelable creator for suggestion edges: createFromParcel hands the Parcel to the edge's Parcel
 * constructor, and newArray allocates an array of the requested length typed as the edge class
 * rather than Object.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTaggableActivitySuggestionsEdge$1 implements Parcelable.Creator {
    GeneratedGraphQLTaggableActivitySuggestionsEdge$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return arrayOf(i);
    }

    public GraphQLTaggableActivitySuggestionsEdge fromParcel(Parcel source) {
        return new GraphQLTaggableActivitySuggestionsEdge(source);
    }

    public GraphQLTaggableActivitySuggestionsEdge[] arrayOf(int i) {
        return new GraphQLTaggableActivitySuggestionsEdge[i];
    }
}
