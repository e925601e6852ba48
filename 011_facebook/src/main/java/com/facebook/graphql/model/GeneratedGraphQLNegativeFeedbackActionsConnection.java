/*
 * Wraps the list of negative feedback action edges and sends it through an Android Parcel as a
 * single list.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLNegativeFeedbackActionsConnection implements Parcelable {

    @JsonProperty("edges")
    public final ImmutableList<GraphQLNegativeFeedbackActionsEdge> edges;

    public GeneratedGraphQLNegativeFeedbackActionsConnection() {
        this.edges = null;
    }

    protected GeneratedGraphQLNegativeFeedbackActionsConnection(Parcel parcel) {
        // readArrayList uses the edge class's loader to restore each element. A list written as
        // null comes back as null before ImmutableListHelper converts it.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLNegativeFeedbackActionsEdge.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.edges);
    }

    public static final Creator<GraphQLNegativeFeedbackActionsConnection> CREATOR = new GeneratedGraphQLNegativeFeedbackActionsConnection$1();
}
