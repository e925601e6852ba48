/*
 * Holds the targeting chosen for a story promotion and writes it to a Parcel and back.
 * writeToParcel writes the gender by name, the two ages, a presence byte with the locations when
 * present, and then the interests. The parcel constructor reads the same fields in that order.
 * Every field is final, so changing the targeting means building a new instance.
 */
package com.facebook.pages.promotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The audience a story promotion targets: gender, age range, places and interests. It is kept
 * across a view's saved state, so it parcels itself.
 */
public class StoryPromotionTargeting implements Parcelable {
  /**
   * Android uses this to rebuild single instances, and arrays of them, from a parcel.
   */
  public static final Parcelable.Creator<StoryPromotionTargeting> CREATOR =
      new Parcelable.Creator<StoryPromotionTargeting>() {
        @Override
        public StoryPromotionTargeting createFromParcel(Parcel parcel) {
          return new StoryPromotionTargeting(parcel);
        }

        @Override
        public StoryPromotionTargeting[] newArray(int size) {
          return new StoryPromotionTargeting[size];
        }
      };

  public final StoryPromotionTargeting$Gender gender;
  public final int minAge;
  public final int maxAge;
  /**
   * The presence byte keeps null apart from an empty list across the parcel.
   */
  @Nullable
  public final ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> locations;
  public final ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> interests;

  public StoryPromotionTargeting(
      StoryPromotionTargeting$Gender gender,
      int minAge,
      int maxAge,
      @Nullable ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> locations,
      ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> interests) {
    this.gender = gender;
    this.minAge = minAge;
    this.maxAge = maxAge;
    this.locations = locations;
    this.interests = interests;
  }

  protected StoryPromotionTargeting(Parcel parcel) {
    // The gender travels by constant name, so reordering the enum leaves saved parcels readable,
    // while renaming a constant makes valueOf throw IllegalArgumentException.
    this.gender = StoryPromotionTargeting$Gender.valueOf(parcel.readString());
    this.minAge = parcel.readInt();
    this.maxAge = parcel.readInt();
    // A byte of 1 means a list follows. For example, null locations write byte 0 and nothing else,
    // so this reads back null. An empty list writes byte 1 and a list of size 0, so it comes back
    // empty.
    this.locations = parcel.readByte() == 1
        ? ImmutableListHelper.toImmutableList(parcel.readArrayList(
            FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel.class.getClassLoader()))
        : null;
    // The node class's loader lets the list's elements be rebuilt.
    this.interests = ImmutableListHelper.toImmutableList(parcel.readArrayList(
        FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(gender.name());
    parcel.writeInt(minAge);
    parcel.writeInt(maxAge);
    parcel.writeByte((byte) (locations != null ? 1 : 0));
    if (locations != null) {
      parcel.writeList(locations);
    }
    parcel.writeList(interests);
  }
}
