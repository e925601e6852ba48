/*
 * Wraps a list of event nodes bound to the JSON key nodes and copies it across a Parcel as a
 * single list. writeList writes each element, and the reader rebuilds the elements with the
 * GraphQLEvent class loader before ImmutableListHelper wraps the result.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLEventsConnection implements Parcelable {
    public static final Creator<GraphQLEventsConnection> CREATOR = new GeneratedGraphQLEventsConnectionCreator();
    @JsonProperty("nodes")
    public final ImmutableList<GraphQLEvent> nodes;

    public GeneratedGraphQLEventsConnection() {
        this.nodes = null;
    }

    protected GeneratedGraphQLEventsConnection(Parcel parcel) {
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLEvent.class.getClassLoader()));
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.nodes);
    }

    public int describeContents() {
        return 0;
    }
}
