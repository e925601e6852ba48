/*
 * Parcelable.Creator that Android's Parcel calls to rebuild
 * GraphQLTimelineAppCollectionSuggestionsConnection objects, one at a time from a parcel or as an
 * empty typed array of a given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineAppCollectionSuggestionsConnection$1 implements Parcelable.Creator<GraphQLTimelineAppCollectionSuggestionsConnection> {
    public GraphQLTimelineAppCollectionSuggestionsConnection createFromParcel(Parcel source) {
        return new GraphQLTimelineAppCollectionSuggestionsConnection(source);
    }

    public GraphQLTimelineAppCollectionSuggestionsConnection[] newArray(int size) {
        return new GraphQLTimelineAppCollectionSuggestionsConnection[size];
    }
}
