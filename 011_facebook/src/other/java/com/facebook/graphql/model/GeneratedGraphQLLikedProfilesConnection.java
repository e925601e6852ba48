/*
 * Holds a list of profiles taken from the JSON key nodes. The list crosses an Android Parcel as
 * one generic list, which the Parcel constructor turns back into an ImmutableList.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLLikedProfilesConnection implements Parcelable {
    public static final Parcelable.Creator<GraphQLLikedProfilesConnection> CREATOR = new GeneratedGraphQLLikedProfilesConnection$1();

    @JsonProperty("nodes")
    public final ImmutableList<GraphQLProfile> nodes;

    public GeneratedGraphQLLikedProfilesConnection() {
        this.nodes = null;
    }

    protected GeneratedGraphQLLikedProfilesConnection(Parcel parcel) {
        // GraphQLProfile's class loader resolves the parceled elements. This read pairs with the
        // single writeList in writeToParcel.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLProfile.class.getClassLoader()));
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
