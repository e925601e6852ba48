/*
 * One bar of a rating histogram. It is filled from JSON by its registered deserializer, carried
 * between Android components in a Parcel, and walked by GraphQL visitors. The deserializer's field
 * map finds these fields by their Java names, so renaming one stops that deserializer class from
 * loading.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = PageReviewsFragmentsModels_PageOverallStarRatingModel_HistogramModelSerializer.class)
@JsonDeserialize(using = PageReviewsFragmentsModels_PageOverallStarRatingModel_HistogramModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel implements PageReviewsFragmentsInterfaces$PageOverallStarRating$Histogram, Cloneable {
  /**
   * Rebuilds instances from a Parcel through the protected constructor; Android looks up this
   * static field by the name CREATOR.
   */
  public static final Parcelable.Creator<PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel> CREATOR = new Parcelable.Creator<PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel>() {
    @Override
    public PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel createFromParcel(Parcel parcel) {
      return new PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel(parcel);
    }

    @Override
    public PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel[] newArray(int size) {
      return new PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel[size];
    }
  };
  @JsonProperty("count")
  int count;
  @JsonProperty("value_2")
  int value_2;
  @JsonProperty("value")
  @Nullable
  String value;

  public PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel() {
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public int getValue_2() {
    return value_2;
  }

  @Override
  @Nullable
  public String getValue() {
    return value;
  }

  /**
   * Reads in the same order that writeToParcel writes: count, value_2, value. Changing the order
   * on one side only would shift every later field.
   */
  protected PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel(Parcel parcel) {
    this.count = parcel.readInt();
    this.value_2 = parcel.readInt();
    this.value = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeInt(value_2);
    parcel.writeString(value);
  }

  /**
   * This is the shallow copy from Object.clone. The class implements Cloneable, so the call does
   * not throw here.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static map. Touching that class runs its static block, which also
   * registers the deserializer in the global cache.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageReviewsFragmentsModels_PageOverallStarRatingModel_HistogramModelDeserializer.jsonFields;
  }

  /**
   * Fields are visited only when visitModel returns true, but afterVisitModel runs either way, so
   * every visitModel call is paired with afterVisitModel.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitIntField("value_2", "value_2", value_2, this);
      visitor.visitStringField("value", "value", value, this);
    }
    visitor.afterVisitModel(this);
  }
}
