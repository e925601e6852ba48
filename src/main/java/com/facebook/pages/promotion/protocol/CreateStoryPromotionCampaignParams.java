/*
 * Holds what CreateStoryPromotionCampaignMethod needs and parcels it. writeToParcel writes
 * storyId, then budget, then adAccountId, and the private constructor reads them back in that same
 * order.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.pages.promotion.model.StoryPromotionBudget;

import javax.annotation.Nullable;

/**
 * A new promotion of a story: the story, the chosen budget and the ad account that pays (none
 * when the viewer has a single default account).
 */
public class CreateStoryPromotionCampaignParams implements Parcelable {
  public static final Creator<CreateStoryPromotionCampaignParams> CREATOR =
      new Creator<CreateStoryPromotionCampaignParams>() {
        @Override
        public CreateStoryPromotionCampaignParams createFromParcel(Parcel parcel) {
          return new CreateStoryPromotionCampaignParams(parcel);
        }

        @Override
        public CreateStoryPromotionCampaignParams[] newArray(int size) {
          return new CreateStoryPromotionCampaignParams[size];
        }
      };

  public final String storyId;
  public final StoryPromotionBudget budget;
  /**
   * When this is null, no ad_account_id field is sent in the request.
   */
  @Nullable public final String adAccountId;

  public CreateStoryPromotionCampaignParams(
      String storyId, StoryPromotionBudget budget, @Nullable String adAccountId) {
    this.storyId = storyId;
    this.budget = budget;
    this.adAccountId = adAccountId;
  }

  /**
   * The field order must match writeToParcel; changing only one side misreads every later field. A
   * null adAccountId comes back as null, since Parcel keeps null strings.
   */
  private CreateStoryPromotionCampaignParams(Parcel parcel) {
    this.storyId = parcel.readString();
    this.budget = parcel.readParcelable(StoryPromotionBudget.class.getClassLoader());
    this.adAccountId = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(storyId);
    // The budget writes itself through its own writeToParcel, and the reader loads it with
    // StoryPromotionBudget's class loader.
    parcel.writeParcelable(budget, flags);
    parcel.writeString(adAccountId);
  }
}
