/*
 * Holds the result of the review-needy place card query: the card itself and the viewer's
 * recommendation, either of which may be null. Both nested models are read from JSON under the
 * keys review_needy_place_card and viewer_recommendation, or rebuilt from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor handle the two nested models in the same
 * order. accept passes a visitor down into both of them.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A page's review-needy place card and the rating of the viewer's own review of the page.
 */
@JsonDeserialize(using = ReviewNeedyPlaceCardGraphQLModels_ReviewNeedyPlaceCardQueryModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static CREATOR by reflection to rebuild the query result, through the
   * protected Parcel constructor.
   */
  public static final Parcelable.Creator<ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel> CREATOR = new Parcelable.Creator<ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel>() {
    @Override
    public ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel createFromParcel(Parcel parcel) {
      return new ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel(parcel);
    }

    @Override
    public ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel[] newArray(int size) {
      return new ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel[size];
    }
  };
  /**
   * The JSON key is in snake case and the Java field in camel case; accept reports both names.
   */
  @JsonProperty("review_needy_place_card")
  @Nullable
  ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel reviewNeedyPlaceCard;
  @JsonProperty("viewer_recommendation")
  @Nullable
  ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel viewerRecommendation;

  /**
   * Constructor for JSON reading; both nested models stay null until filled.
   */
  public ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel() {
  }

  @Nullable
  public ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel getReviewNeedyPlaceCard() {
    return reviewNeedyPlaceCard;
  }

  @Nullable
  public ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel getViewerRecommendation() {
    return viewerRecommendation;
  }

  protected ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel(Parcel parcel) {
    // Reads the card and then the recommendation, the order writeToParcel writes them. Each nested
    // model's class loader finds its CREATOR, and a null that was written reads back as null.
    this.reviewNeedyPlaceCard = (ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel) parcel.readParcelable(ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ReviewNeedyPlaceCardModel.class.getClassLoader());
    this.viewerRecommendation = (ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel) parcel.readParcelable(ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel$ViewerRecommendationModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Holds no file descriptors, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The order of these two writes must match the reads in the Parcel constructor.
    parcel.writeParcelable(reviewNeedyPlaceCard, flags);
    parcel.writeParcelable(viewerRecommendation, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies shallowly, so the clone shares both nested model instances with the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the key map of this model's deserializer.
    return ReviewNeedyPlaceCardGraphQLModels_ReviewNeedyPlaceCardQueryModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Each nested model is handed over with its JSON key and Java field name; the visitor
      // decides whether to descend into it.
      visitor.visitModelField("review_needy_place_card", "reviewNeedyPlaceCard", reviewNeedyPlaceCard, this);
      visitor.visitModelField("viewer_recommendation", "viewerRecommendation", viewerRecommendation, this);
    }
    // Runs whether or not visitModel agreed to visit the fields.
    visitor.afterVisitModel(this);
  }
}
