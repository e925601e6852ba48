/*
 * Wraps a page's recommendations connection as one PageReviewsModel, which may be null and holds
 * the review edges and paging info. The class implements Parcelable and GraphQLVisitableModel
 * directly rather than through an interface of its own, so its getter overrides nothing.
 */
package com.facebook.reviews.protocol.graphql;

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
 * The page of a FetchMoreReviewsOrderBy query: its reviews (recommendations) in the order asked.
 * The FetchMoreReviewsByRating and FetchMoreReviewsFromFriends queries are read into it too.
 */
@JsonDeserialize(using = PageReviewsFragmentsModels_ReviewsOrderByModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageReviewsFragmentsModels$ReviewsOrderByModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<PageReviewsFragmentsModels$ReviewsOrderByModel> CREATOR = new Parcelable.Creator<PageReviewsFragmentsModels$ReviewsOrderByModel>() {
    @Override
    public PageReviewsFragmentsModels$ReviewsOrderByModel createFromParcel(Parcel parcel) {
      return new PageReviewsFragmentsModels$ReviewsOrderByModel(parcel);
    }

    @Override
    public PageReviewsFragmentsModels$ReviewsOrderByModel[] newArray(int size) {
      return new PageReviewsFragmentsModels$ReviewsOrderByModel[size];
    }
  };
  /**
   * Keyed by the JSON name recommendations. It is nullable, so callers of getRecommendations must
   * check it before reading its edges.
   */
  @JsonProperty("recommendations")
  @Nullable
  PageReviewsFragmentsModels$PageReviewsModel recommendations;

  public PageReviewsFragmentsModels$ReviewsOrderByModel() {
  }

  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel getRecommendations() {
    return recommendations;
  }

  /**
   * The nested page is rebuilt through PageReviewsModel's CREATOR, and a null written by
   * writeToParcel is read back as null.
   */
  protected PageReviewsFragmentsModels$ReviewsOrderByModel(Parcel parcel) {
    this.recommendations = (PageReviewsFragmentsModels$PageReviewsModel) parcel.readParcelable(PageReviewsFragmentsModels$PageReviewsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(recommendations, flags);
  }

  /**
   * This is a shallow copy: the clone and the original share one recommendations model.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageReviewsFragmentsModels_ReviewsOrderByModelDeserializer.jsonFields;
  }

  /**
   * Passes the nested page to the visitor as a model field. afterVisitModel runs whether or not
   * visitModel let the field be visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("recommendations", "recommendations", recommendations, this);
    }
    visitor.afterVisitModel(this);
  }
}
