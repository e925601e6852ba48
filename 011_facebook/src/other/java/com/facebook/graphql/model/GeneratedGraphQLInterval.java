/*
 * Holds an integer interval's lower and upper bounds from JSON. Both bounds travel through a
 * Parcel as two ints, lower first. For example, bounds 3 and 7 are written as 3 then 7 and read
 * back into the same fields.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLInterval implements Parcelable {
    public static final Parcelable.Creator<GraphQLInterval> CREATOR = new GeneratedGraphQLInterval$1();

    @JsonProperty("lower_bound")
    public final int lowerBound;

    @JsonProperty("upper_bound")
    public final int upperBound;

    public GeneratedGraphQLInterval() {
        // Both bounds default to 0. Nothing here compares lowerBound with upperBound.
        this.lowerBound = 0;
        this.upperBound = 0;
    }

    protected GeneratedGraphQLInterval(Parcel parcel) {
        // The order must match writeToParcel, or the bounds come back swapped.
        this.lowerBound = parcel.readInt();
        this.upperBound = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.lowerBound);
        parcel.writeInt(this.upperBound);
    }
}
