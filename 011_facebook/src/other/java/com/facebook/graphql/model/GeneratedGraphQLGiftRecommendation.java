/*
 * Bundles a gift recommendation: a product and its SKU, a coupon, a user, and three
 * text-with-entities values for the call to action and the like and product reasons. All seven
 * fields are Parcelables, so writeToParcel writes each with writeParcelable and the Parcel
 * constructor reads them in the same sequence. Three fields share one type, so swapping two of
 * them would not fail but would put text in the wrong field. Jackson maps the snake_case keys onto
 * the same fields.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLGiftRecommendation implements Parcelable {
  /**
   * All seven fields start null, and values arrive only through JSON mapping or the Parcel
   * constructor.
   */
  public GeneratedGraphQLGiftRecommendation() {
    this.callToAction = null;
    this.coupon = null;
    this.likeReason = null;
    this.product = null;
    this.productReason = null;
    this.productSku = null;
    this.user = null;
  }

  protected GeneratedGraphQLGiftRecommendation(Parcel in) {
    // callToAction, likeReason and productReason share a type and a class loader, so only their
    // position in the stream tells them apart.
    this.callToAction = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.coupon = (GraphQLGiftCoupon) in.readParcelable(GraphQLGiftCoupon.class.getClassLoader());
    this.likeReason = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.product = (GraphQLGiftProduct) in.readParcelable(GraphQLGiftProduct.class.getClassLoader());
    this.productReason = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.productSku = (GraphQLGiftProductSku) in.readParcelable(GraphQLGiftProductSku.class.getClassLoader());
    this.user = (GraphQLUser) in.readParcelable(GraphQLUser.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Builds the concrete subclass from a parcel, and its reads follow the constructor above.
   */
  public static final Parcelable.Creator<GraphQLGiftRecommendation> CREATOR = new Parcelable.Creator<GraphQLGiftRecommendation>() {
    @Override
    public GraphQLGiftRecommendation createFromParcel(Parcel source) {
      return new GraphQLGiftRecommendation(source);
    }

    @Override
    public GraphQLGiftRecommendation[] newArray(int size) {
      return new GraphQLGiftRecommendation[size];
    }
  };

  @JsonProperty("call_to_action")
  public final GraphQLTextWithEntities callToAction;

  @JsonProperty("coupon")
  public final GraphQLGiftCoupon coupon;

  @JsonProperty("like_reason")
  public final GraphQLTextWithEntities likeReason;

  @JsonProperty("product")
  public final GraphQLGiftProduct product;

  @JsonProperty("product_reason")
  public final GraphQLTextWithEntities productReason;

  @JsonProperty("product_sku")
  public final GraphQLGiftProductSku productSku;

  @JsonProperty("user")
  public final GraphQLUser user;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here must match the constructor line for line; a null is written as a null class
    // name and reads back as null.
    dest.writeParcelable(this.callToAction, flags);
    dest.writeParcelable(this.coupon, flags);
    dest.writeParcelable(this.likeReason, flags);
    dest.writeParcelable(this.product, flags);
    dest.writeParcelable(this.productReason, flags);
    dest.writeParcelable(this.productSku, flags);
    dest.writeParcelable(this.user, flags);
  }
}
