/*
 * Holds a promotion's audience choice and custom-audience details as one value that can't be
 * changed after it is built, and moves that value through a Parcel. The constructors only store
 * their arguments, and the getters hand them back. writeToParcel and CREATOR.createFromParcel
 * mirror each other: each enum goes out as its name and comes back through valueOf, the two ages
 * go as ints, and then interests and locations go as typed lists. Any change to one side must be
 * made to the other in the same order, or the reader puts values into the wrong fields.
 */
package com.facebook.adinterfaces.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLAdsTargetingGender;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Who a promotion reaches: its audience option, and for a custom audience the gender, the age
 * range and the interests; and the locations it reaches.
 */
public class AdInterfacesTargetingData implements Parcelable {
  /**
   * Rebuilds the value in the exact order writeToParcel wrote it. Android looks this field up by
   * name, so it must stay public, static and named CREATOR.
   */
  public static final Creator<AdInterfacesTargetingData> CREATOR =
      new Creator<AdInterfacesTargetingData>() {
        @Override
        public AdInterfacesTargetingData createFromParcel(Parcel in) {
          // valueOf turns the written name back into the constant. A name that is not a constant
          // of the enum makes it throw IllegalArgumentException.
          GraphQLBoostedPostAudienceOption audienceOption =
              GraphQLBoostedPostAudienceOption.valueOf(in.readString());
          GraphQLAdsTargetingGender gender = GraphQLAdsTargetingGender.valueOf(in.readString());
          int minAge = in.readInt();
          int maxAge = in.readInt();
          // The lists start as mutable ArrayLists because readTypedList adds into a list it is
          // given. They are then copied into ImmutableLists for the constructor.
          List<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> interests =
              new ArrayList<>();
          in.readTypedList(interests,
              FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel.CREATOR);
          List<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> locations =
              new ArrayList<>();
          in.readTypedList(locations,
              FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel.CREATOR);
          return new AdInterfacesTargetingData(audienceOption, gender, minAge, maxAge,
              ImmutableList.copyOf(interests), ImmutableList.copyOf(locations));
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
  private final ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> interests;
  private final ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> locations;

  /**
   * Builds targeting with no interests and no locations. For example, an audience option, a gender
   * and ages 18 to 65 give a value whose two lists are empty.
   */
  public AdInterfacesTargetingData(
      GraphQLBoostedPostAudienceOption audienceOption,
      GraphQLAdsTargetingGender gender,
      int minAge,
      int maxAge) {
    this(audienceOption, gender, minAge, maxAge,
        ImmutableList.<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel>of(),
        ImmutableList.<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel>of());
  }

  /**
   * Stores the lists as given, without copying them. Because they are ImmutableLists, their
   * contents can't change after construction.
   */
  public AdInterfacesTargetingData(
      GraphQLBoostedPostAudienceOption audienceOption,
      GraphQLAdsTargetingGender gender,
      int minAge,
      int maxAge,
      ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> interests,
      ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> locations) {
    this.audienceOption = audienceOption;
    this.gender = gender;
    // Nothing here ties minAge to maxAge. Whatever pair the caller passes is stored and written as
    // is, e.g. 40 and 20.
    this.minAge = minAge;
    this.maxAge = maxAge;
    this.interests = interests;
    this.locations = locations;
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

  public ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> getInterests() {
    return interests;
  }

  public ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> getLocations() {
    return locations;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Enums go out as name() strings that the reader matches by name, so renaming or removing a
    // constant breaks parcels read later. A null audience option or gender throws
    // NullPointerException here.
    dest.writeString(audienceOption.name());
    dest.writeString(gender.name());
    dest.writeInt(minAge);
    dest.writeInt(maxAge);
    // writeTypedList writes each element through its own writeToParcel. This matches readTypedList
    // with the element's CREATOR on the reading side.
    dest.writeTypedList(interests);
    dest.writeTypedList(locations);
  }
}
