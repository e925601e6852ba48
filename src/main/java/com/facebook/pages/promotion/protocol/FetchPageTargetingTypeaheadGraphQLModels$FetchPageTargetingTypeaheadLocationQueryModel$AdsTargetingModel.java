/*
 * Wraps the locations part of the locations typeahead answer, which is a single nested model, and
 * carries it through JSON, Android parcels and a model visitor. The locations model is written
 * inside this parcel with writeParcelable and read back by the Parcel constructor that CREATOR
 * calls, so the two must stay in step. accept descends into locations only when visitModel allows
 * it.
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
 * The ads targeting part of the answer: the matching locations.
 */
@JsonDeserialize(using = FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModel_AdsTargetingModelDeserializer.class)
@JsonSerialize(using = FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModel_AdsTargetingModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * createFromParcel builds an instance through the protected constructor. newArray allocates an
   * array of nulls of the given size.
   */
  public static final Parcelable.Creator<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel> CREATOR =
      new Parcelable.Creator<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel>() {
        @Override
        public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel createFromParcel(Parcel parcel) {
          return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel(parcel);
        }

        @Override
        public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel[] newArray(int size) {
          return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel[size];
        }
      };

  /**
   * Bound to the JSON key "locations". It is null when the answer lacks it or nothing set it.
   */
  @JsonProperty("locations")
  @Nullable
  FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel locations;

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel() {
  }

  protected FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel(Parcel parcel) {
    // readParcelable uses the stored class name and the LocationsModel class loader to find the
    // CREATOR that rebuilds the nested model. A null written by writeParcelable reads back as
    // null.
    this.locations = parcel.readParcelable(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel.class.getClassLoader());
  }

  @Nullable
  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel getLocations() {
    return locations;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Passes the same flags down, so the nested model is written under the same conditions as this
    // one.
    parcel.writeParcelable(locations, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the locations object is shared between the clone and the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModel_AdsTargetingModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs even when visitModel returns false and the locations subtree is
    // skipped. The key string is passed for both name arguments.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("locations", "locations", locations, this);
    }
    visitor.afterVisitModel(this);
  }
}
