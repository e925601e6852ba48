/*
 * Holds a list of edges, not nodes, for subscribed source applications, taken from the JSON key
 * edges. The list is parceled as a single generic list and rebuilt as an ImmutableList when read.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLLockedFeedSubscribedSourceAppsConnection implements Parcelable {
    public static final Parcelable.Creator<GraphQLLockedFeedSubscribedSourceAppsConnection> CREATOR = new GeneratedGraphQLLockedFeedSubscribedSourceAppsConnection$1();

    @JsonProperty("edges")
    public final ImmutableList<GraphQLLockedFeedSubscribedSourceAppsEdge> edges;

    public GeneratedGraphQLLockedFeedSubscribedSourceAppsConnection() {
        this.edges = null;
    }

    protected GeneratedGraphQLLockedFeedSubscribedSourceAppsConnection(Parcel parcel) {
        // GraphQLLockedFeedSubscribedSourceAppsEdge's loader resolves each parceled edge. The read
        // must mirror the single writeList call.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLLockedFeedSubscribedSourceAppsEdge.class.getClassLoader()));
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A null edge list is written as a null marker.
        parcel.writeList(this.edges);
    }
}
