/*
 * Holds the targeting last used for a boosted post: an age range, a list of genders, and nested
 * interests and geo locations models. It can be written to and read from JSON, passed through a
 * Parcel, shallow-copied, and walked by a GraphQL model visitor that is handed each nested model
 * through visitModelField. The Parcel form writes the two ages, the gender list and the two nested
 * models in that order, and the Parcel constructor reads them back in the same order; the nested
 * models go through their own writeToParcel and CREATOR. Nothing here checks that minAge is not
 * above maxAge.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLAdsTargetingGender;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModelSerializer.class)
@JsonDeserialize(using = FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel> CREATOR = new Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel>() {
    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel createFromParcel(Parcel parcel) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel(parcel);
    }

    @Override
    public FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel[] newArray(int size) {
      return new FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel[size];
    }
  };
  /**
   * The lower end of the age range, from min_age; like max_age below, it is a plain int with no
   * range check and is 0 until set.
   */
  @JsonProperty("min_age")
  int minAge;
  @JsonProperty("max_age")
  int maxAge;
  /**
   * Genders from the JSON key genders, held as enum values; null when not set.
   */
  @JsonProperty("genders")
  @Nullable
  ImmutableList<GraphQLAdsTargetingGender> genders;
  /**
   * The nested models are each null when absent, and their own classes handle reading and writing
   * their contents.
   */
  @JsonProperty("interests")
  @Nullable
  FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$InterestsModel interests;
  @JsonProperty("geo_locations")
  @Nullable
  FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$GeoLocationsModel geoLocations;

  public FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel() {
  }

  public int getMinAge() {
    return minAge;
  }

  public int getMaxAge() {
    return maxAge;
  }

  @Nullable
  public ImmutableList<GraphQLAdsTargetingGender> getGenders() {
    return genders;
  }

  @Nullable
  public FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$InterestsModel getInterests() {
    return interests;
  }

  @Nullable
  public FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$GeoLocationsModel getGeoLocations() {
    return geoLocations;
  }

  protected FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel(Parcel parcel) {
    // The two ages are read first, in the order writeToParcel wrote them; reading them in any
    // other order would silently assign the wrong values.
    this.minAge = parcel.readInt();
    this.maxAge = parcel.readInt();
    // The enum's class loader lets readArrayList resolve the stored gender values; the list is
    // then wrapped as an ImmutableList.
    this.genders = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAdsTargetingGender.class.getClassLoader()));
    // readParcelable uses the InterestsModel class loader to load the class named in the parcel
    // and call its CREATOR; a null interests value comes back as null.
    this.interests = (FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$InterestsModel) parcel.readParcelable(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$InterestsModel.class.getClassLoader());
    // The geo locations are read the same way and must stay last to match writeToParcel.
    this.geoLocations = (FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$GeoLocationsModel) parcel.readParcelable(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$GeoLocationsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(minAge);
    parcel.writeInt(maxAge);
    parcel.writeList(genders);
    // writeParcelable records the nested model's class name and then calls its writeToParcel, so
    // the nested fields are stored inside this parcel.
    parcel.writeParcelable(interests, flags);
    parcel.writeParcelable(geoLocations, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the gender list and both nested models with the original, so
    // a change to a nested model's fields made through one is seen through the other.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the key table kept by the targeting deserializer class.
    return FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited in the same order as the parcel layout; the nested models are passed
    // whole to visitModelField, and afterVisitModel runs whatever visitModel returns.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("min_age", "minAge", minAge, this);
      visitor.visitIntField("max_age", "maxAge", maxAge, this);
      visitor.visitListField("genders", "genders", genders, this);
      visitor.visitModelField("interests", "interests", interests, this);
      visitor.visitModelField("geo_locations", "geoLocations", geoLocations, this);
    }
    visitor.afterVisitModel(this);
  }
}
