/*
 * Lets Android rebuild GraphQLGraphSearchSnippet objects from a Parcel by calling the snippet's
 * Parcel constructor, and allocates typed arrays of a given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLGraphSearchSnippetCreator implements Parcelable.Creator<GraphQLGraphSearchSnippet> {
    GeneratedGraphQLGraphSearchSnippetCreator() {
    }

    @Override
    public GraphQLGraphSearchSnippet createFromParcel(Parcel input) {
        return new GraphQLGraphSearchSnippet(input);
    }

    @Override
    public GraphQLGraphSearchSnippet[] newArray(int size) {
        return new GraphQLGraphSearchSnippet[size];
    }
}
