/*
 * Holds one GraphQL response about a page's reviews whose reference fields are final: an object
 * type tag, the overall star rating, the viewer's own review, friends' reviews, and one bucket of
 * reviews for each star level from five down to one. Instances come from a builder, from an
 * Android Parcel, or from JSON through the paired deserializer, which binds JSON keys to these
 * fields by reflection. The paired serializer writes the fields back under the same keys. The
 * getters ending in 2 return the concrete models, and the interface getters delegate to them.
 * accept walks the nested models for a visitor.
 */
package com.facebook.reviews.util.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$ReviewsFromFriends;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageOverallStarRatingModel;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageReviewsModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchReviewsListFilteredByRatingGraphQLModels_ReviewsListDataFilteredByRatingModelDeserializer.class)
@JsonSerialize(using = FetchReviewsListFilteredByRatingGraphQLModels_ReviewsListDataFilteredByRatingModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel implements PageReviewsFragmentsInterfaces$ReviewsFromFriends, FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating, Cloneable {
  /**
   * Android uses CREATOR to rebuild instances through the private Parcel constructor and to
   * allocate typed arrays.
   */
  public static final Parcelable.Creator<FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel> CREATOR = new Parcelable.Creator<FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel>() {
    public FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel createFromParcel(Parcel parcel) {
      return new FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel(parcel);
    }

    public FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel[] newArray(int size) {
      return new FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel[size];
    }
  };
  /**
   * Both constructors set this to 0, and nothing else in this class changes it; unlike the other
   * fields it is public and not final.
   */
  public int version;
  /**
   * This tag is carried in JSON under __type__ and in the Parcel, but getObjectType does not read
   * it.
   */
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  @JsonProperty("overall_star_rating")
  @Nullable
  final PageReviewsFragmentsModels$PageOverallStarRatingModel overallStarRating;
  @JsonProperty("viewer_recommendation")
  @Nullable
  final ReviewFragmentsModels$ReviewWithFeedbackModel viewerRecommendation;
  /**
   * The FilteredByRating interface declares no getter for friends_reviews; it reaches callers
   * through getFriendsReviews, which overrides a supertype method.
   */
  @JsonProperty("friends_reviews")
  @Nullable
  final PageReviewsFragmentsModels$PageReviewsModel friendsReviews;
  /**
   * All five star buckets share the PageReviewsModel type, so the compiler will not catch a value
   * stored in the wrong bucket.
   */
  @JsonProperty("five_star_reviews")
  @Nullable
  final PageReviewsFragmentsModels$PageReviewsModel fiveStarReviews;
  @JsonProperty("four_star_reviews")
  @Nullable
  final PageReviewsFragmentsModels$PageReviewsModel fourStarReviews;
  @JsonProperty("three_star_reviews")
  @Nullable
  final PageReviewsFragmentsModels$PageReviewsModel threeStarReviews;
  @JsonProperty("two_star_reviews")
  @Nullable
  final PageReviewsFragmentsModels$PageReviewsModel twoStarReviews;
  @JsonProperty("one_star_reviews")
  @Nullable
  final PageReviewsFragmentsModels$PageReviewsModel oneStarReviews;

  /**
   * The getters ending in 2 expose the concrete model types and return null whenever the field was
   * never set.
   */
  @Nullable
  public PageReviewsFragmentsModels$PageOverallStarRatingModel getOverallStarRating2() {
    return this.overallStarRating;
  }

  @Nullable
  public ReviewFragmentsModels$ReviewWithFeedbackModel getViewerRecommendation2() {
    return this.viewerRecommendation;
  }

  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel getFriendsReviews2() {
    return this.friendsReviews;
  }

  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel getFiveStarReviews2() {
    return this.fiveStarReviews;
  }

  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel getFourStarReviews2() {
    return this.fourStarReviews;
  }

  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel getThreeStarReviews2() {
    return this.threeStarReviews;
  }

  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel getTwoStarReviews2() {
    return this.twoStarReviews;
  }

  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel getOneStarReviews2() {
    return this.oneStarReviews;
  }

  /**
   * Fills every field from a freshly constructed builder.
   */
  private FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel() {
    this(new FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel$Builder());
  }

  /**
   * Copies each builder reference into a final field. Reassigning the builder's fields later does
   * not reach this instance, but the nested models themselves are shared with the builder.
   */
  private FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel(FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel$Builder builder) {
    this.version = 0;
    this.graphqlObjectType = builder.graphqlObjectType;
    this.overallStarRating = builder.overallStarRating;
    this.viewerRecommendation = builder.viewerRecommendation;
    this.friendsReviews = builder.friendsReviews;
    this.fiveStarReviews = builder.fiveStarReviews;
    this.fourStarReviews = builder.fourStarReviews;
    this.threeStarReviews = builder.threeStarReviews;
    this.twoStarReviews = builder.twoStarReviews;
    this.oneStarReviews = builder.oneStarReviews;
  }

  /**
   * Returns the deserializer's static unmodifiable map, so every instance shares the one map built
   * when that class was loaded.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchReviewsListFilteredByRatingGraphQLModels_ReviewsListDataFilteredByRatingModelDeserializer.jsonFields;
  }

  /**
   * Always reports Node, whatever value graphqlObjectType holds.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Node;
  }

  /**
   * Returning 0 declares that the flattened form holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the nine fields in a fixed order. A Parcel stores no field names, so the Parcel
   * constructor must read them back in exactly this order. writeParcelable records a null field as
   * a null marker, which reads back as null.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(this.graphqlObjectType, flags);
    out.writeParcelable(this.overallStarRating, flags);
    out.writeParcelable(this.viewerRecommendation, flags);
    out.writeParcelable(this.friendsReviews, flags);
    out.writeParcelable(this.fiveStarReviews, flags);
    out.writeParcelable(this.fourStarReviews, flags);
    out.writeParcelable(this.threeStarReviews, flags);
    out.writeParcelable(this.twoStarReviews, flags);
    out.writeParcelable(this.oneStarReviews, flags);
  }

  /**
   * Object.clone makes a shallow copy, so the original and the copy share the nested models. The
   * class implements Cloneable, so CloneNotSupportedException is not expected; any throwable is
   * passed on unchecked through rethrow.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Reads the same nine fields in the same order that writeToParcel writes them. Each read uses
   * the expected model's class loader so the Parcel can instantiate that class. version is reset
   * to 0 rather than carried over.
   */
  private FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel(Parcel parcel) {
    this.version = 0;
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.overallStarRating = (PageReviewsFragmentsModels$PageOverallStarRatingModel) parcel.readParcelable(PageReviewsFragmentsModels$PageOverallStarRatingModel.class.getClassLoader());
    this.viewerRecommendation = (ReviewFragmentsModels$ReviewWithFeedbackModel) parcel.readParcelable(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getClassLoader());
    this.friendsReviews = (PageReviewsFragmentsModels$PageReviewsModel) parcel.readParcelable(PageReviewsFragmentsModels$PageReviewsModel.class.getClassLoader());
    this.fiveStarReviews = (PageReviewsFragmentsModels$PageReviewsModel) parcel.readParcelable(PageReviewsFragmentsModels$PageReviewsModel.class.getClassLoader());
    this.fourStarReviews = (PageReviewsFragmentsModels$PageReviewsModel) parcel.readParcelable(PageReviewsFragmentsModels$PageReviewsModel.class.getClassLoader());
    this.threeStarReviews = (PageReviewsFragmentsModels$PageReviewsModel) parcel.readParcelable(PageReviewsFragmentsModels$PageReviewsModel.class.getClassLoader());
    this.twoStarReviews = (PageReviewsFragmentsModels$PageReviewsModel) parcel.readParcelable(PageReviewsFragmentsModels$PageReviewsModel.class.getClassLoader());
    this.oneStarReviews = (PageReviewsFragmentsModels$PageReviewsModel) parcel.readParcelable(PageReviewsFragmentsModels$PageReviewsModel.class.getClassLoader());
  }

  /**
   * visitModel decides whether to descend. When it returns true, each non-null child is visited in
   * declaration order, from the overall rating to the one-star reviews; graphqlObjectType is never
   * visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (this.overallStarRating != null) {
        this.overallStarRating.accept(visitor);
      }
      if (this.viewerRecommendation != null) {
        this.viewerRecommendation.accept(visitor);
      }
      if (this.friendsReviews != null) {
        this.friendsReviews.accept(visitor);
      }
      if (this.fiveStarReviews != null) {
        this.fiveStarReviews.accept(visitor);
      }
      if (this.fourStarReviews != null) {
        this.fourStarReviews.accept(visitor);
      }
      if (this.threeStarReviews != null) {
        this.threeStarReviews.accept(visitor);
      }
      if (this.twoStarReviews != null) {
        this.twoStarReviews.accept(visitor);
      }
      if (this.oneStarReviews != null) {
        this.oneStarReviews.accept(visitor);
      }
    }
    // Runs whether or not the children were visited, so every visitModel call is paired with an
    // afterVisitModel call.
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
    // RuntimeException return type only lets callers write throw rethrow(th).
    throw (T) thrown;
  }

  /**
   * These interface getters return the concrete models from the 2 variants as their interface
   * types, so changing a 2 getter changes the matching getter here.
   */
  @Override
  public PageReviewsFragmentsInterfaces$PageReviews getFriendsReviews() {
    return getFriendsReviews2();
  }

  @Override
  public PageReviewsFragmentsInterfaces$PageOverallStarRating getOverallStarRating() {
    return getOverallStarRating2();
  }

  @Override
  public ReviewFragmentsInterfaces$ReviewWithFeedback getViewerRecommendation() {
    return getViewerRecommendation2();
  }

  @Override
  public PageReviewsFragmentsInterfaces$PageReviews getFiveStarReviews() {
    return getFiveStarReviews2();
  }

  @Override
  public PageReviewsFragmentsInterfaces$PageReviews getFourStarReviews() {
    return getFourStarReviews2();
  }

  @Override
  public PageReviewsFragmentsInterfaces$PageReviews getThreeStarReviews() {
    return getThreeStarReviews2();
  }

  @Override
  public PageReviewsFragmentsInterfaces$PageReviews getTwoStarReviews() {
    return getTwoStarReviews2();
  }

  @Override
  public PageReviewsFragmentsInterfaces$PageReviews getOneStarReviews() {
    return getOneStarReviews2();
  }
}
