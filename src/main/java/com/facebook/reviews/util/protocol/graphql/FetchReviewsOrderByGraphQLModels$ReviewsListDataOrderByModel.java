/*
 * Holds the query answer: the registered deserializer fills it from JSON, and it can be moved
 * between components through a Parcel. Three JSON keys map to three fields. The getters expose the
 * fields under the interface names, for example viewer_recommendation through getViewerReview. The
 * Parcel constructor and writeToParcel must keep the same field order. accept walks the same three
 * fields for visitors.
 */
package com.facebook.reviews.util.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageOverallStarRatingModel;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageReviewsModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The answer of the ReviewsListDataOrderBy query: the page's overall rating, the viewer's review
 * (viewer_recommendation) and its reviews in the order asked (recommendations, from the
 * ReviewsOrderBy fragment).
 */
@JsonDeserialize(using = FetchReviewsOrderByGraphQLModels_ReviewsListDataOrderByModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel implements FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy, Cloneable {
  /**
   * Android needs this static CREATOR to rebuild the model. createFromParcel uses the Parcel
   * constructor, and newArray returns an array filled with nulls.
   */
  public static final Parcelable.Creator<FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel> CREATOR = new Parcelable.Creator<FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel>() {
    @Override
    public FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel createFromParcel(Parcel parcel) {
      return new FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel(parcel);
    }

    @Override
    public FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel[] newArray(int size) {
      return new FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel[size];
    }
  };
  @JsonProperty("overall_star_rating")
  @Nullable
  PageReviewsFragmentsModels$PageOverallStarRatingModel overallStarRating;
  @JsonProperty("viewer_recommendation")
  @Nullable
  ReviewFragmentsModels$ReviewWithFeedbackModel viewerRecommendation;
  @JsonProperty("recommendations")
  @Nullable
  PageReviewsFragmentsModels$PageReviewsModel recommendations;

  /**
   * Leaves all three fields null until the deserializer fills them.
   */
  public FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel() {
  }

  /**
   * Reads rating, viewer review and reviews in the order writeToParcel writes them. Reordering
   * either side would put each value into the wrong field.
   */
  protected FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel(Parcel parcel) {
    this.overallStarRating = (PageReviewsFragmentsModels$PageOverallStarRatingModel) parcel.readParcelable(PageReviewsFragmentsModels$PageOverallStarRatingModel.class.getClassLoader());
    this.viewerRecommendation = (ReviewFragmentsModels$ReviewWithFeedbackModel) parcel.readParcelable(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getClassLoader());
    this.recommendations = (PageReviewsFragmentsModels$PageReviewsModel) parcel.readParcelable(PageReviewsFragmentsModels$PageReviewsModel.class.getClassLoader());
  }

  @Override
  @Nullable
  public PageReviewsFragmentsInterfaces$PageOverallStarRating getOverallStarRating() {
    return overallStarRating;
  }

  @Override
  @Nullable
  public ReviewFragmentsInterfaces$ReviewWithFeedback getViewerReview() {
    // The getter name differs from the field; it returns the review typed as the interface.
    return viewerRecommendation;
  }

  @Override
  @Nullable
  public PageReviewsFragmentsInterfaces$PageReviews getReviews() {
    // May be null when the JSON had no recommendations key.
    return recommendations;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the flags are 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable accepts null and writes a marker that readParcelable turns back into null,
    // so fields that are absent stay absent after the round trip.
    parcel.writeParcelable(overallStarRating, flags);
    parcel.writeParcelable(viewerRecommendation, flags);
    parcel.writeParcelable(recommendations, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone is shallow: the copy shares the three nested models with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static, unmodifiable map, which every instance shares.
    return FetchReviewsOrderByGraphQLModels_ReviewsListDataOrderByModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the fields are skipped, but afterVisitModel is still called.
    if (visitor.visitModel(this)) {
      // The arguments are the JSON name, the Java field name, the value and the owning model.
      visitor.visitModelField("overall_star_rating", "overallStarRating", overallStarRating, this);
      visitor.visitModelField("viewer_recommendation", "viewerRecommendation", viewerRecommendation, this);
      visitor.visitModelField("recommendations", "recommendations", recommendations, this);
    }
    visitor.afterVisitModel(this);
  }
}
