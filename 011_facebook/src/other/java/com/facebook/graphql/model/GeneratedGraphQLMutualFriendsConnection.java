/*
 * Holds a mutual-friends count and the list of friend users, and writes the count as an int
 * followed by the list into an Android Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLMutualFriendsConnection implements Parcelable {

    @JsonProperty("count")
    public final int count;

    @JsonProperty("nodes")
    public final ImmutableList<GraphQLUser> nodes;

    public GeneratedGraphQLMutualFriendsConnection() {
        // The count starts at 0 and the list at null. The count is a separate field, and nothing
        // here keeps it equal to the list size.
        this.count = 0;
        this.nodes = null;
    }

    protected GeneratedGraphQLMutualFriendsConnection(Parcel parcel) {
        // The int must be read before the list because writeToParcel writes it first.
        this.count = parcel.readInt();
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLUser.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
        parcel.writeList(this.nodes);
    }

    public static final Creator<GraphQLMutualFriendsConnection> CREATOR = new GeneratedGraphQLMutualFriendsConnection$1();
}
