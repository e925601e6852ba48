/*
 * Top-level model for the interests typeahead answer, holding its ads targeting under the JSON key
 * "ads_targeting". The chain runs from here to the ads targeting model, then to the interests
 * model, then to the list of interest nodes. Parcelling, cloning and visiting each follow that
 * chain one level at a time: every level writes, reads, copies or visits only its own field and
 * leaves the rest to the child.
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
 * The interests typeahead's answer: the ads targeting of the entities named by the query.
 */
@JsonDeserialize(using = FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModelDeserializer.class)
@JsonSerialize(using = FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Parcelable requires this public static CREATOR. It builds instances through the protected
   * Parcel constructor and allocates arrays of nulls for newArray.
   */
  public static final Parcelable.Creator<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel> CREATOR =
      new Parcelable.Creator<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel>() {
        @Override
        public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel createFromParcel(Parcel parcel) {
          return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel(parcel);
        }

        @Override
        public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel[] newArray(int size) {
          return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel[size];
        }
      };

  /**
   * Nullable, because the answer may lack the key. In that case getAdsTargeting returns null.
   */
  @JsonProperty("ads_targeting")
  @Nullable
  FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel adsTargeting;

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel() {
  }

  protected FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel(Parcel parcel) {
    // Must mirror writeToParcel: one parcelable is written and one is read. The ads targeting
    // model's class loader is given so readParcelable can find that class by its stored name.
    this.adsTargeting = parcel.readParcelable(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel.class.getClassLoader());
  }

  @Nullable
  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel getAdsTargeting() {
    return adsTargeting;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable accepts null and writes a null marker, so the reader gets null back.
    parcel.writeParcelable(adsTargeting, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Only this object is copied. The ads targeting model underneath is shared with the clone.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A visitor that returns false from visitModel skips the whole ads targeting subtree, yet
    // afterVisitModel still runs.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("ads_targeting", "ads_targeting", adsTargeting, this);
    }
    visitor.afterVisitModel(this);
  }
}
