/*
 * Creator that Android's Parcel calls to rebuild GraphQLTimelinePrompt objects and to make empty
 * typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelinePrompt$1 implements Parcelable.Creator<GraphQLTimelinePrompt> {
    public GraphQLTimelinePrompt createFromParcel(Parcel source) {
        return new GraphQLTimelinePrompt(source);
    }

    public GraphQLTimelinePrompt[] newArray(int size) {
        return new GraphQLTimelinePrompt[size];
    }
}
