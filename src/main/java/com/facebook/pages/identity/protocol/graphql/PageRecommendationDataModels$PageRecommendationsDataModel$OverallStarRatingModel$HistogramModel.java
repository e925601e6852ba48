/*
 * Carries one histogram bucket, an int star value and an int count, from JSON into Android parcels
 * and model visitors. The deserializer named in the annotation sets the two package-private
 * fields, and getJsonFields returns its field table. Both fields are primitives, so an object from
 * the no-arg constructor holds 0 in each until they are set.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One bar of the rating histogram: a star value and how many ratings have it.
 */
@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationsDataModel_OverallStarRatingModel_HistogramModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel implements PageRecommendationDataInterfaces$PageRecommendationsData$OverallStarRating$Histogram, Cloneable {
  /**
   * Android recreates buckets through this creator, which hands the parcel to the protected
   * constructor.
   */
  public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel> CREATOR = new Parcelable.Creator<PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel>() {
    @Override
    public PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel createFromParcel(Parcel parcel) {
      return new PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel(parcel);
    }

    @Override
    public PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel[] newArray(int size) {
      return new PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel[size];
    }
  };
  @JsonProperty("value")
  int value;
  @JsonProperty("count")
  int count;

  public PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel() {
  }

  /**
   * Returns the stored star value as is; no range check is made here.
   */
  public int getValue_2() {
    return value;
  }

  public int getCount() {
    return count;
  }

  protected PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel(Parcel parcel) {
    // Reads value before count, the order writeToParcel uses; with value 5 and count 12 written,
    // swapping these two reads would give value 12 and count 5.
    this.value = parcel.readInt();
    this.count = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(value);
    parcel.writeInt(count);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Calling the deserializer's static method initializes its class, which builds and registers
    // the field table.
    return PageRecommendationDataModels_PageRecommendationsDataModel_OverallStarRatingModel_HistogramModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The two ints are visited only when visitModel returns true; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("value", "value", value, this);
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
