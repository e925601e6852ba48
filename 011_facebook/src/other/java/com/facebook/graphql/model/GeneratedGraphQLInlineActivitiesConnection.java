/*
 * Holds a list of inline activities taken from the JSON key nodes. The list is parceled as a
 * single generic list and read back into an ImmutableList through ImmutableListHelper.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLInlineActivitiesConnection implements Parcelable {
    public static final Parcelable.Creator<GraphQLInlineActivitiesConnection> CREATOR = new GeneratedGraphQLInlineActivitiesConnection$1();

    @JsonProperty("nodes")
    public final ImmutableList<GraphQLInlineActivity> nodes;

    public GeneratedGraphQLInlineActivitiesConnection() {
        this.nodes = null;
    }

    protected GeneratedGraphQLInlineActivitiesConnection(Parcel parcel) {
        // GraphQLInlineActivity's loader lets the Parcel rebuild each element. This matches the
        // one writeList call below.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInlineActivity.class.getClassLoader()));
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as a null marker.
        parcel.writeList(this.nodes);
    }
}
