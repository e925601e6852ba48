/*
 * Top-level model for the locations typeahead answer, holding its ads targeting under the JSON key
 * "ads_targeting". From here the chain runs to the ads targeting model, then to the locations
 * model, then to the list of location nodes. Parcelling, cloning and visiting each go down that
 * chain one level at a time, with each level handling only its own field.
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
 * The locations typeahead's answer: the ads targeting of the entities named by the query.
 */
@JsonDeserialize(using = FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModelDeserializer.class)
@JsonSerialize(using = FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Parcelable requires this public static CREATOR. It builds instances through the protected
   * Parcel constructor.
   */
  public static final Parcelable.Creator<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel> CREATOR =
      new Parcelable.Creator<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel>() {
        @Override
        public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel createFromParcel(Parcel parcel) {
          return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel(parcel);
        }

        @Override
        public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel[] newArray(int size) {
          return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel[size];
        }
      };

  /**
   * Nullable, because the answer may lack the key, in which case getAdsTargeting returns null.
   */
  @JsonProperty("ads_targeting")
  @Nullable
  FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel adsTargeting;

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel() {
  }

  protected FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel(Parcel parcel) {
    // Mirrors writeToParcel: one parcelable is read for the one written. The ads targeting model's
    // class loader lets readParcelable resolve that class by the name stored in the parcel.
    this.adsTargeting = parcel.readParcelable(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel.class.getClassLoader());
  }

  @Nullable
  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel getAdsTargeting() {
    return adsTargeting;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable writes a null marker for null, which readParcelable turns back into null.
    parcel.writeParcelable(adsTargeting, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Only this object is copied. The ads targeting model and everything below it are shared with
    // the clone.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadLocationQueryModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, the whole ads targeting subtree is skipped, but
    // afterVisitModel still runs.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("ads_targeting", "ads_targeting", adsTargeting, this);
    }
    visitor.afterVisitModel(this);
  }
}
