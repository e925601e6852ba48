/*
 * Holds a count and a list of event nodes, both bound to JSON keys, and copies them across a
 * Parcel. writeToParcel writes the count as an int and then the list. The Parcel constructor reads
 * them in that order, so the count must stay first on both sides.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLEventsOccurringHereConnection implements Parcelable {
    public static final Creator<GraphQLEventsOccurringHereConnection> CREATOR = new GeneratedGraphQLEventsOccurringHereConnectionCreator();
    @JsonProperty("count")
    public final int count;
    @JsonProperty("nodes")
    public final ImmutableList<GraphQLEvent> nodes;

    public GeneratedGraphQLEventsOccurringHereConnection() {
        // The count is stored on its own, not derived from nodes; an empty instance has count 0
        // and a null list.
        this.count = 0;
        this.nodes = null;
    }

    protected GeneratedGraphQLEventsOccurringHereConnection(Parcel parcel) {
        this.count = parcel.readInt();
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLEvent.class.getClassLoader()));
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
        parcel.writeList(this.nodes);
    }

    public int describeContents() {
        return 0;
    }
}
