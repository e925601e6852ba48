/*
 * One edge of a page of reviews, holding a single review node that may be null. It is read from
 * JSON by its deserializer, carried in Parcels and visited by GraphQL visitors. Its getter narrows
 * the interface's return type to the concrete ReviewWithFeedbackModel.
 */
package com.facebook.reviews.protocol.graphql;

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

@JsonDeserialize(using = PageReviewsFragmentsModels_PageReviewsModel_EdgesModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageReviewsFragmentsModels$PageReviewsModel$EdgesModel implements PageReviewsFragmentsInterfaces$PageReviews$Edges, Cloneable {
  /**
   * Android uses this CREATOR to rebuild edges, including the items of the edges list that
   * PageReviewsModel parcels.
   */
  public static final Parcelable.Creator<PageReviewsFragmentsModels$PageReviewsModel$EdgesModel> CREATOR = new Parcelable.Creator<PageReviewsFragmentsModels$PageReviewsModel$EdgesModel>() {
    @Override
    public PageReviewsFragmentsModels$PageReviewsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new PageReviewsFragmentsModels$PageReviewsModel$EdgesModel(parcel);
    }

    @Override
    public PageReviewsFragmentsModels$PageReviewsModel$EdgesModel[] newArray(int size) {
      return new PageReviewsFragmentsModels$PageReviewsModel$EdgesModel[size];
    }
  };
  @JsonProperty("node")
  @Nullable
  ReviewFragmentsModels$ReviewWithFeedbackModel node;

  public PageReviewsFragmentsModels$PageReviewsModel$EdgesModel() {
  }

  @Override
  @Nullable
  public ReviewFragmentsModels$ReviewWithFeedbackModel getNode() {
    return node;
  }

  /**
   * A node written as null is read back as null. The review model's class loader lets Parcel find
   * that model's own CREATOR.
   */
  protected PageReviewsFragmentsModels$PageReviewsModel$EdgesModel(Parcel parcel) {
    this.node = (ReviewFragmentsModels$ReviewWithFeedbackModel) parcel.readParcelable(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The flags are passed on, so the nested review is written under the same flags as this edge.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageReviewsFragmentsModels_PageReviewsModel_EdgesModelDeserializer.jsonFields;
  }

  /**
   * The node is passed to the visitor as a nested model field. afterVisitModel runs even when
   * visitModel declines.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
