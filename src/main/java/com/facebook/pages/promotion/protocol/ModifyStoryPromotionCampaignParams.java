package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A change to a running story promotion: the campaign and its new budget. A budget of 0 stops the
 * campaign; -1 resumes it with the budget it had.
 */
public class ModifyStoryPromotionCampaignParams implements Parcelable {
  public static final Creator<ModifyStoryPromotionCampaignParams> CREATOR =
      new Creator<ModifyStoryPromotionCampaignParams>() {
        @Override
        public ModifyStoryPromotionCampaignParams createFromParcel(Parcel parcel) {
          return new ModifyStoryPromotionCampaignParams(parcel);
        }

        @Override
        public ModifyStoryPromotionCampaignParams[] newArray(int size) {
          return new ModifyStoryPromotionCampaignParams[size];
        }
      };

  public final String campaignId;
  public final int budget;

  public ModifyStoryPromotionCampaignParams(String campaignId, int budget) {
    this.campaignId = campaignId;
    this.budget = budget;
  }

  private ModifyStoryPromotionCampaignParams(Parcel parcel) {
    this.campaignId = parcel.readString();
    this.budget = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(campaignId);
    parcel.writeInt(budget);
  }
}
