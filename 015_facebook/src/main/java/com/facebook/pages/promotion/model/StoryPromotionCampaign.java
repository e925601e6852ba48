/*
 * Describes a story's promotion campaign: offset, paid reach, amount spent, budget and currency.
 * It is read from JSON and carried through Parcels. Unlike the final fields, the budget and the
 * two display strings can change after construction through their setters, and all seven fields
 * survive parceling. It defines no equals or hashCode, so instances compare by identity.
 */
package com.facebook.pages.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoryPromotionCampaign implements Parcelable {
    public static final Creator<StoryPromotionCampaign> CREATOR = new Creator<StoryPromotionCampaign>() {
        @Override
        public StoryPromotionCampaign createFromParcel(Parcel parcel) {
            return new StoryPromotionCampaign(parcel);
        }

        @Override
        public StoryPromotionCampaign[] newArray(int size) {
            return new StoryPromotionCampaign[size];
        }
    };
    @JsonProperty("amount_offset")
    public final int amountOffset;
    @JsonProperty("paid_reach")
    public final int paidReach;
    @JsonProperty("spent")
    public final int spent;
    /**
     * Private but annotated, so Jackson reads the budget key into it while callers change it
     * through setBudget.
     */
    @JsonProperty("budget")
    private int mBudget;
    @JsonProperty("currency")
    public final String currency;
    /**
     * Plain strings set by the full constructor or the setters. The short constructor leaves them
     * null.
     */
    private String primaryValue;
    private String secondaryValue;

    /**
     * Used when Jackson deserializes: every number starts at zero and every string at null until
     * the JSON fills them.
     */
    private StoryPromotionCampaign() {
        this.amountOffset = 0;
        this.paidReach = 0;
        this.spent = 0;
        this.mBudget = 0;
        this.currency = null;
        this.primaryValue = null;
        this.secondaryValue = null;
    }

    public StoryPromotionCampaign(int amountOffset, int paidReach, int spent, int budget, String currency, String primaryValue, String secondaryValue) {
        this.amountOffset = amountOffset;
        this.paidReach = paidReach;
        this.spent = spent;
        this.mBudget = budget;
        this.currency = currency;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    /**
     * Shortcut for a campaign that has only a budget. For example, (2, 500, c) gives offset 2,
     * paid reach 0, spent 0, budget 500 and null display values.
     */
    public StoryPromotionCampaign(int amountOffset, int budget, String currency) {
        this(amountOffset, 0, 0, budget, currency, null, null);
    }

    /**
     * Reads four ints and then three strings, in exactly the order writeToParcel writes them.
     */
    public StoryPromotionCampaign(Parcel parcel) {
        this.amountOffset = parcel.readInt();
        this.paidReach = parcel.readInt();
        this.spent = parcel.readInt();
        this.mBudget = parcel.readInt();
        this.currency = parcel.readString();
        this.primaryValue = parcel.readString();
        this.secondaryValue = parcel.readString();
    }

    public String getPrimaryValue() {
        return this.primaryValue;
    }

    public void setPrimaryValue(String primaryValue) {
        this.primaryValue = primaryValue;
    }

    public String getSecondaryValue() {
        return this.secondaryValue;
    }

    public void setSecondaryValue(String secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public int getBudget() {
        return this.mBudget;
    }

    public void setBudget(int budget) {
        this.mBudget = budget;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.amountOffset);
        parcel.writeInt(this.paidReach);
        parcel.writeInt(this.spent);
        parcel.writeInt(this.mBudget);
        parcel.writeString(this.currency);
        parcel.writeString(this.primaryValue);
        parcel.writeString(this.secondaryValue);
    }
}
