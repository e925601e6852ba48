/*
 * Holds one negative feedback action as an edge's node and moves it through an Android Parcel as a
 * single nested parcelable.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLNegativeFeedbackActionsEdge implements Parcelable {

    @JsonProperty("node")
    public final GraphQLNegativeFeedbackAction node;

    public GeneratedGraphQLNegativeFeedbackActionsEdge() {
        this.node = null;
    }

    protected GeneratedGraphQLNegativeFeedbackActionsEdge(Parcel parcel) {
        // A null node is written as a null marker and read back as null, so edges without a node
        // survive the round trip.
        this.node = (GraphQLNegativeFeedbackAction) parcel.readParcelable(GraphQLNegativeFeedbackAction.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.node, i);
    }

    public static final Creator<GraphQLNegativeFeedbackActionsEdge> CREATOR = GraphQLNegativeFeedbackActionsEdge.CREATOR;
}
