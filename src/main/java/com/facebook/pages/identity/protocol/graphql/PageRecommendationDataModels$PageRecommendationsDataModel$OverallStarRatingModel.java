/*
 * Carries the page's overall rating as a double value, an int scale and a list of histogram
 * buckets, and moves it through Jackson, Android parcels and model visitors. The deserializer
 * named in the annotation fills the package-private fields, and getJsonFields returns its field
 * table. The Parcel constructor reads the three fields in the order writeToParcel writes them:
 * double, int, then list. Readers get the histogram through getHistogram, which never returns
 * null.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The page's overall star rating: its value, scale and histogram.
 */
@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationsDataModel_OverallStarRatingModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel implements PageRecommendationDataInterfaces$PageRecommendationsData$OverallStarRating, Cloneable {
  /**
   * Android rebuilds instances through this creator, which hands the parcel to the protected
   * constructor.
   */
  public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel> CREATOR = new Parcelable.Creator<PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel>() {
    @Override
    public PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel createFromParcel(Parcel parcel) {
      return new PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel(parcel);
    }

    @Override
    public PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel[] newArray(int size) {
      return new PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel[size];
    }
  };
  @JsonProperty("value")
  double value;
  @JsonProperty("scale")
  int scale;
  @JsonProperty("histogram")
  @Nullable
  ImmutableList<PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel> histogram;

  public PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel() {
  }

  /**
   * Returns the stored rating unchanged; nothing here checks it against the scale.
   */
  public double getValue_2() {
    return value;
  }

  public int getScale() {
    return scale;
  }

  @Nonnull
  public ImmutableList<PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel> getHistogram() {
    // A missing histogram reads as an empty immutable list, so callers can iterate it without a
    // null check.
    return histogram == null ? ImmutableList.<PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel>of() : histogram;
  }

  protected PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel(Parcel parcel) {
    // The reads follow the write order exactly; reading the int before the double would take the
    // wrong bytes and shift every later field.
    this.value = parcel.readDouble();
    this.scale = parcel.readInt();
    // Uses the bucket model's class loader so the parcelled buckets can be recreated.
    this.histogram = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageRecommendationDataModels$PageRecommendationsDataModel$OverallStarRatingModel$HistogramModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeDouble(value);
    parcel.writeInt(scale);
    parcel.writeList(histogram);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageRecommendationDataModels_PageRecommendationsDataModel_OverallStarRatingModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits value as a double, scale as an int and the histogram as a list, but only when
    // visitModel returns true; afterVisitModel runs in any case.
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("value", "value", value, this);
      visitor.visitIntField("scale", "scale", scale, this);
      visitor.visitListField("histogram", "histogram", histogram, this);
    }
    visitor.afterVisitModel(this);
  }
}
