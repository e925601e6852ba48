/*
 * Holds one budget option for promoting a story: offset, value, currency, reach and a reach
 * interval. It is read from JSON by Jackson, passed between Android components as a Parcelable,
 * and ordered by value. Jackson can build it through the private no-argument constructor and fill
 * the annotated fields by their JSON names, skipping unknown keys.
 */
package com.facebook.pages.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoryPromotionBudget implements Parcelable, Comparable {
    /**
     * Required by Parcelable; it rebuilds a budget through the Parcel constructor, so both must
     * agree on the field order.
     */
    public static final Creator<StoryPromotionBudget> CREATOR = new Creator<StoryPromotionBudget>() {
        @Override
        public StoryPromotionBudget createFromParcel(Parcel parcel) {
            return new StoryPromotionBudget(parcel);
        }

        @Override
        public StoryPromotionBudget[] newArray(int size) {
            return new StoryPromotionBudget[size];
        }
    };
    @JsonProperty("amount_offset")
    public final int amountOffset;
    @JsonProperty("value")
    public final int value;
    @JsonProperty("currency")
    public final String currency;
    @JsonProperty("reach")
    public final int reach;
    @JsonProperty("reach_interval")
    public final StoryPromotionReachInterval reachInterval;

    /**
     * Used when Jackson deserializes. If the JSON omits reach_interval, the field stays a 0–0
     * interval rather than null.
     */
    private StoryPromotionBudget() {
        this.amountOffset = 0;
        this.value = 0;
        this.currency = null;
        this.reach = 0;
        this.reachInterval = new StoryPromotionReachInterval(0, 0);
    }

    public StoryPromotionBudget(int amountOffset, int value, String currency, int reach, StoryPromotionReachInterval reachInterval) {
        this.amountOffset = amountOffset;
        this.value = value;
        this.currency = currency;
        this.reach = reach;
        this.reachInterval = reachInterval;
    }

    public StoryPromotionBudget(Parcel parcel) {
        this.amountOffset = parcel.readInt();
        this.value = parcel.readInt();
        this.currency = parcel.readString();
        this.reach = parcel.readInt();
        // Reads fields in the same order writeToParcel writes them: three ints around the currency
        // string, then the nested interval, loaded with its own class loader.
        this.reachInterval = (StoryPromotionReachInterval) parcel.readParcelable(StoryPromotionReachInterval.class.getClassLoader());
    }

    @Override
    public int compareTo(Object other) {
        // The argument is cast, so comparing against anything other than a budget throws
        // ClassCastException.
        return compareByValue((StoryPromotionBudget) other);
    }

    // Orders budgets by their value.
    public int compareByValue(StoryPromotionBudget storyPromotionBudget) {
        // Returns the difference of the values: 500 against 300 gives 200, so this budget sorts
        // after. The ordering looks only at value, so budgets that differ in other fields can
        // compare as 0 while equals returns false.
        return this.value - storyPromotionBudget.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.amountOffset);
        parcel.writeInt(this.value);
        parcel.writeString(this.currency);
        parcel.writeInt(this.reach);
        // Must mirror the Parcel constructor's read order; reordering either side shifts every
        // later field.
        parcel.writeParcelable(this.reachInterval, flags);
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryPromotionBudget)) {
            return false;
        }
        StoryPromotionBudget storyPromotionBudget = (StoryPromotionBudget) obj;
        // All five fields must match. Currency is compared null-safely, and the interval through
        // its own equals, so intervals are compared by their bounds.
        if (!(Objects.equal(Integer.valueOf(this.amountOffset), Integer.valueOf(storyPromotionBudget.amountOffset)) && Objects.equal(Integer.valueOf(this.value), Integer.valueOf(storyPromotionBudget.value)) && Objects.equal(this.currency, storyPromotionBudget.currency) && Objects.equal(Integer.valueOf(this.reach), Integer.valueOf(storyPromotionBudget.reach)) && Objects.equal(this.reachInterval, storyPromotionBudget.reachInterval))) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, keeping equal budgets in the same hash
        // bucket.
        return Objects.hashCode(Integer.valueOf(this.amountOffset), Integer.valueOf(this.value), this.currency, Integer.valueOf(this.reach), this.reachInterval);
    }
}
