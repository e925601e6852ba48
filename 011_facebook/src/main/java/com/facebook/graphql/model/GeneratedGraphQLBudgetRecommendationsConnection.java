/*
 * Holds a count and a list of budget recommendation nodes, bound to the JSON keys count and nodes,
 * and parcels the count as an int followed by the list.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLBudgetRecommendationsConnection implements Parcelable {
    public static final Parcelable.Creator<GraphQLBudgetRecommendationsConnection> CREATOR = new GeneratedGraphQLBudgetRecommendationsConnection$1();

    /**
     * Stored separately from nodes, and nothing here compares the two, so a count of 10 with 3
     * nodes round-trips unchanged.
     */
    @JsonProperty("count")
    public final int count;
    @JsonProperty("nodes")
    public final ImmutableList<GraphQLBudgetRecommendationData> nodes;

    @Override
    public int describeContents() {
        return 0;
    }

    public GeneratedGraphQLBudgetRecommendationsConnection() {
        this.count = 0;
        this.nodes = null;
    }

    protected GeneratedGraphQLBudgetRecommendationsConnection(Parcel parcel) {
        this.count = parcel.readInt();
        // The GraphQLBudgetRecommendationData class loader lets each parcelled element be rebuilt
        // as that type; a null list reads back as null before the ImmutableListHelper conversion.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLBudgetRecommendationData.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.count);
        out.writeList(this.nodes);
    }
}
