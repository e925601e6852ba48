/*
 * Holds one location result of the locations typeahead: six nullable strings and two flags, each
 * bound to a JSON key. Instances come from JSON through the annotated deserializer, from a parcel
 * through CREATOR, or from the Builder through the package-private constructor. writeToParcel and
 * the Parcel constructor must keep the same field order, six strings then two bytes, because a
 * parcel carries no field names. accept has no nested model to descend into, so it only opens and
 * closes the visit.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One place to target: its kind (country, region, city...), name, country and region, and the
 * keys the ads targeting names it by.
 */
@JsonDeserialize(using = FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModel_AdsTargetingModel_LocationsModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModel_AdsTargetingModel_LocationsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * createFromParcel hands the parcel to the protected constructor. newArray allocates an array of
   * nulls of the given size.
   */
  public static final Parcelable.Creator<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> CREATOR =
      new Parcelable.Creator<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel>() {
        @Override
        public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel createFromParcel(Parcel parcel) {
          return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel(parcel);
        }

        @Override
        public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel[] newArray(int size) {
          return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel[size];
        }
      };

  /**
   * The JSON keys are in snake case, such as "country_code" and "region_key", while the fields are
   * in camel case. The annotations carry the mapping.
   */
  @JsonProperty("country_code")
  @Nullable
  String countryCode;
  @JsonProperty("key")
  @Nullable
  String key;
  @JsonProperty("location_type")
  @Nullable
  String locationType;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("region")
  @Nullable
  String region;
  @JsonProperty("region_key")
  @Nullable
  String regionKey;
  /**
   * Without a value the flag stays false, since a boolean field cannot be null.
   */
  @JsonProperty("supports_city")
  boolean supportsCity;
  @JsonProperty("supports_region")
  boolean supportsRegion;

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel() {
  }

  /**
   * Copies each builder field one by one. The node keeps no reference to the builder, so later
   * changes to the builder do not reach it.
   */
  FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder builder) {
    this.countryCode = builder.countryCode;
    this.key = builder.key;
    this.locationType = builder.locationType;
    this.name = builder.name;
    this.region = builder.region;
    this.regionKey = builder.regionKey;
    this.supportsCity = builder.supportsCity;
    this.supportsRegion = builder.supportsRegion;
  }

  protected FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel(Parcel parcel) {
    // The read order must match writeToParcel exactly: countryCode, key, locationType, name,
    // region, regionKey, then the two flags. Swapping two of these lines would silently put one
    // string into another field. readString returns null for a string written as null.
    this.countryCode = parcel.readString();
    this.key = parcel.readString();
    this.locationType = parcel.readString();
    this.name = parcel.readString();
    this.region = parcel.readString();
    this.regionKey = parcel.readString();
    // Only a byte of 1 reads as true; 0, or any other value, reads as false. For example,
    // supportsCity true is written as 1 and read back as 1 == 1, which is true.
    this.supportsCity = parcel.readByte() == 1;
    this.supportsRegion = parcel.readByte() == 1;
  }

  @Nullable
  public String getCountryCode() {
    return countryCode;
  }

  @Nullable
  public String getKey() {
    return key;
  }

  @Nullable
  public String getLocationType() {
    return locationType;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getRegion() {
    return region;
  }

  @Nullable
  public String getRegionKey() {
    return regionKey;
  }

  public boolean getSupportsCity() {
    return supportsCity;
  }

  public boolean getSupportsRegion() {
    return supportsRegion;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeString accepts null, so the nullable fields need no check here.
    parcel.writeString(countryCode);
    parcel.writeString(key);
    parcel.writeString(locationType);
    parcel.writeString(name);
    parcel.writeString(region);
    parcel.writeString(regionKey);
    // Each flag takes one byte: true becomes 1 and false becomes 0. The Parcel constructor turns
    // the byte back into a boolean with == 1.
    parcel.writeByte((byte) (supportsCity ? 1 : 0));
    parcel.writeByte((byte) (supportsRegion ? 1 : 0));
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy shares the original's strings, which are immutable, and copies the booleans by
    // value. So nothing it holds changes when the original's fields are reassigned.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static field map of the paired deserializer, which is the same map on every
    // call.
    return FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModel_AdsTargetingModel_LocationsModel_NodesModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is not checked, because there are no model or list fields to skip.
    // afterVisitModel always follows.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
}
