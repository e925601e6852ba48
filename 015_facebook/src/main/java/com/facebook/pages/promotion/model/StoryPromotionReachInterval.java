/*
 * Holds a pair of integer bounds, read from the JSON keys lower and upper and parceled as two
 * ints. Equality and hashing use both bounds, which lets a budget that nests an interval compare
 * it by value.
 */
package com.facebook.pages.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Objects;

public class StoryPromotionReachInterval implements Parcelable {
    public static final Creator<StoryPromotionReachInterval> CREATOR = new Creator<StoryPromotionReachInterval>() {
        @Override
        public StoryPromotionReachInterval createFromParcel(Parcel parcel) {
            return new StoryPromotionReachInterval(parcel);
        }

        @Override
        public StoryPromotionReachInterval[] newArray(int size) {
            return new StoryPromotionReachInterval[size];
        }
    };
    @JsonProperty("lower")
    public final int lowerBound;
    @JsonProperty("upper")
    public final int upperBound;

    /**
     * Used when Jackson deserializes; both bounds start at 0 until the JSON sets them.
     */
    private StoryPromotionReachInterval() {
        this.lowerBound = 0;
        this.upperBound = 0;
    }

    public StoryPromotionReachInterval(int lowerBound, int upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /**
     * Reads lower then upper, matching the order writeToParcel writes them.
     */
    public StoryPromotionReachInterval(Parcel parcel) {
        this.lowerBound = parcel.readInt();
        this.upperBound = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.lowerBound);
        parcel.writeInt(this.upperBound);
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryPromotionReachInterval)) {
            return false;
        }
        StoryPromotionReachInterval storyPromotionReachInterval = (StoryPromotionReachInterval) obj;
        // Both bounds must match: (100, 200) equals (100, 200) but not (100, 300).
        if (!(Objects.equal(Integer.valueOf(this.lowerBound), Integer.valueOf(storyPromotionReachInterval.lowerBound)) && Objects.equal(Integer.valueOf(this.upperBound), Integer.valueOf(storyPromotionReachInterval.upperBound)))) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Hashes the same two bounds that equals compares, so equal intervals share a hash.
        return Objects.hashCode(Integer.valueOf(this.lowerBound), Integer.valueOf(this.upperBound));
    }
}
