package com.facebook.adinterfaces.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLAdsTargetingGender;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;

/**
 * Who a promotion reaches: its audience option, and for a custom audience the gender and the
 * age range.
 */
public class AdInterfacesTargetingData implements Parcelable {
  public static final Creator<AdInterfacesTargetingData> CREATOR =
      new Creator<AdInterfacesTargetingData>() {
        @Override
        public AdInterfacesTargetingData createFromParcel(Parcel in) {
          return new AdInterfacesTargetingData(
              GraphQLBoostedPostAudienceOption.valueOf(in.readString()),
              GraphQLAdsTargetingGender.valueOf(in.readString()),
              in.readInt(),
              in.readInt());
        }

        @Override
        public AdInterfacesTargetingData[] newArray(int size) {
          return new AdInterfacesTargetingData[size];
        }
      };

  private final GraphQLBoostedPostAudienceOption audienceOption;
  private final GraphQLAdsTargetingGender gender;
  private final int minAge;
  private final int maxAge;

  public AdInterfacesTargetingData(
      GraphQLBoostedPostAudienceOption audienceOption,
      GraphQLAdsTargetingGender gender,
      int minAge,
      int maxAge) {
    this.audienceOption = audienceOption;
    this.gender = gender;
    this.minAge = minAge;
    this.maxAge = maxAge;
  }

  public GraphQLBoostedPostAudienceOption getAudienceOption() {
    return audienceOption;
  }

  public GraphQLAdsTargetingGender getGender() {
    return gender;
  }

  public int getMinAge() {
    return minAge;
  }

  public int getMaxAge() {
    return maxAge;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(audienceOption.name());
    dest.writeString(gender.name());
    dest.writeInt(minAge);
    dest.writeInt(maxAge);
  }
}
