/*
 * Holds one budget recommendation (an amount offset, a currency budget, an estimated reach and a
 * reach interval), bound by @JsonProperty to their JSON keys, and parcels the four fields in the
 * order int, parcelable, int, parcelable.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLBudgetRecommendationData implements Parcelable {
    public static final Parcelable.Creator<GraphQLBudgetRecommendationData> CREATOR = new GeneratedGraphQLBudgetRecommendationData$1();

    @JsonProperty("amount_offset")
    public final int amountOffset;
    @JsonProperty("budget")
    public final GraphQLCurrencyQuantity budget;
    @JsonProperty("estimated_reach")
    public final int estimatedReach;
    @JsonProperty("reach_interval")
    public final GraphQLInterval reachInterval;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Numbers start at 0 and references at null, so an unset estimate looks the same as a real
     * zero.
     */
    public GeneratedGraphQLBudgetRecommendationData() {
        this.amountOffset = 0;
        this.budget = null;
        this.estimatedReach = 0;
        this.reachInterval = null;
    }

    /**
     * Must mirror writeToParcel exactly; with amountOffset 5 and estimatedReach 1200 written,
     * reading both ints first would give estimatedReach a value taken from the budget's bytes
     * instead of 1200.
     */
    protected GeneratedGraphQLBudgetRecommendationData(Parcel parcel) {
        this.amountOffset = parcel.readInt();
        this.budget = (GraphQLCurrencyQuantity) parcel.readParcelable(GraphQLCurrencyQuantity.class.getClassLoader());
        this.estimatedReach = parcel.readInt();
        this.reachInterval = (GraphQLInterval) parcel.readParcelable(GraphQLInterval.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.amountOffset);
        out.writeParcelable(this.budget, flags);
        out.writeInt(this.estimatedReach);
        out.writeParcelable(this.reachInterval, flags);
    }
}
