/*
 * The page's overall star rating: the average value, the scale, the rating count and a list of
 * histogram bars. It is built from JSON by its deserializer, by the Builder, or from a Parcel. It
 * is read back through its getters, writeToParcel and the visitor method accept. Its JSON key
 * value_2 matches the alias that the PageOverallStarRating fragment gives to value.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = PageReviewsFragmentsModels_PageOverallStarRatingModelSerializer.class)
@JsonDeserialize(using = PageReviewsFragmentsModels_PageOverallStarRatingModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PageReviewsFragmentsModels$PageOverallStarRatingModel implements PageReviewsFragmentsInterfaces$PageOverallStarRating, Cloneable {
  public static final Parcelable.Creator<PageReviewsFragmentsModels$PageOverallStarRatingModel> CREATOR = new Parcelable.Creator<PageReviewsFragmentsModels$PageOverallStarRatingModel>() {
    @Override
    public PageReviewsFragmentsModels$PageOverallStarRatingModel createFromParcel(Parcel parcel) {
      return new PageReviewsFragmentsModels$PageOverallStarRatingModel(parcel);
    }

    @Override
    public PageReviewsFragmentsModels$PageOverallStarRatingModel[] newArray(int size) {
      return new PageReviewsFragmentsModels$PageOverallStarRatingModel[size];
    }
  };
  /**
   * Unlike PageReviewsModel.getEdges, there is no fallback to an empty list here, so getHistogram
   * can return null.
   */
  @JsonProperty("histogram")
  @Nullable
  ImmutableList<PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel> histogram;
  @JsonProperty("rating_count")
  int ratingCount;
  @JsonProperty("scale")
  int scale;
  /**
   * Held as a double, so a fractional average such as 4.3 keeps its decimals; the histogram's
   * value_2 is an int.
   */
  @JsonProperty("value_2")
  double value_2;

  public PageReviewsFragmentsModels$PageOverallStarRatingModel() {
  }

  /**
   * Takes the builder's values as they are, including its histogram list reference. Nothing is
   * checked, so a zero scale or a null histogram passes straight through.
   */
  PageReviewsFragmentsModels$PageOverallStarRatingModel(PageReviewsFragmentsModels$PageOverallStarRatingModel$Builder builder) {
    this.histogram = builder.histogram;
    this.ratingCount = builder.ratingCount;
    this.scale = builder.scale;
    this.value_2 = builder.value_2;
  }

  @Override
  @Nullable
  public ImmutableList<PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel> getHistogram() {
    return histogram;
  }

  @Override
  public int getRatingCount() {
    return ratingCount;
  }

  @Override
  public int getScale() {
    return scale;
  }

  @Override
  public double getValue_2() {
    return value_2;
  }

  /**
   * The field order must match writeToParcel: the histogram list first, then ratingCount, scale
   * and value_2. The bars are loaded with the HistogramModel class loader so that Parcel can find
   * their CREATOR.
   */
  protected PageReviewsFragmentsModels$PageOverallStarRatingModel(Parcel parcel) {
    this.histogram = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel.class.getClassLoader()));
    this.ratingCount = parcel.readInt();
    this.scale = parcel.readInt();
    this.value_2 = parcel.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The list is written as a plain List, so each HistogramModel goes in as a Parcelable under
    // its class name.
    parcel.writeList(histogram);
    parcel.writeInt(ratingCount);
    parcel.writeInt(scale);
    parcel.writeDouble(value_2);
  }

  /**
   * This is a shallow copy: the clone shares the same histogram list.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageReviewsFragmentsModels_PageOverallStarRatingModelDeserializer.jsonFields;
  }

  /**
   * Visits the histogram list first and then the three numbers, each tagged with its JSON key and
   * its Java field name.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("histogram", "histogram", histogram, this);
      visitor.visitIntField("rating_count", "ratingCount", ratingCount, this);
      visitor.visitIntField("scale", "scale", scale, this);
      visitor.visitDoubleField("value_2", "value_2", value_2, this);
    }
    visitor.afterVisitModel(this);
  }
}
