/*
 * Holds a gift recommendation read from GraphQL JSON as seven nullable final fields, each bound to
 * a JSON key by Jackson annotations and each pointing to a text, coupon, product, SKU or user
 * model. The same fields travel through Android parcels, where writeToParcel and the Parcel
 * constructor must handle them in one fixed order. accept walks them for a GraphQLModelVisitor in
 * that same order. Because the fields are final, their values are fixed once construction ends.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLGiftRecommendation
   implements Parcelable, GraphQLVisitableModel,Cloneable {
  /**
   * Makes a shallow copy through Object.clone, which Cloneable permits; the copy shares the same
   * nested model objects rather than duplicating them.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable th) {
      // rethrow never returns normally; putting throw in front tells the compiler this branch
      // ends, so no return value is needed.
      throw rethrow(th);
    }
  }

  @JsonProperty("call_to_action")
  @Nullable
  public final GraphQLTextWithEntities callToAction;
  @JsonProperty("coupon")
  @Nullable
  public final GraphQLGiftCoupon coupon;
  @JsonProperty("like_reason")
  @Nullable
  public final GraphQLTextWithEntities likeReason;
  @JsonProperty("product")
  @Nullable
  public final GraphQLGiftProduct product;
  @JsonProperty("product_reason")
  @Nullable
  public final GraphQLTextWithEntities productReason;
  @JsonProperty("product_sku")
  @Nullable
  public final GraphQLGiftProductSku productSku;
  @JsonProperty("user")
  @Nullable
  public final GraphQLUser user;
/**
 * Returns the map held in a static field of GraphQLGiftRecommendationDeserializer instead of
 * building a new map for each instance.
 */
@Nonnull
  public Map<String,FbJsonField> getJsonFields(){
    return GraphQLGiftRecommendationDeserializer.jsonFields;
  }
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.GiftRecommendation;
  }
    /**
     * Fields are visited in declaration order only when visitModel returns true. afterVisitModel
     * runs either way, so a visitor that returns false still gets the closing call but sees no
     * fields.
     */
    public void accept(GraphQLModelVisitor graphQLVisitor) {
  if (graphQLVisitor.visitModel(this)) {
    graphQLVisitor.visitModelField("call_to_action", "callToAction", callToAction, this);
    graphQLVisitor.visitModelField("coupon", "coupon", coupon, this);
    graphQLVisitor.visitModelField("like_reason", "likeReason", likeReason, this);
    graphQLVisitor.visitModelField("product", "product", product, this);
    graphQLVisitor.visitModelField("product_reason", "productReason", productReason, this);
    graphQLVisitor.visitModelField("product_sku", "productSku", productSku, this);
    graphQLVisitor.visitModelField("user", "user", user, this);
  }
  graphQLVisitor.afterVisitModel(this);
    }
  /**
   * Builds an empty recommendation in which every reference is null.
   */
  public GeneratedGraphQLGiftRecommendation() {
    super();
    callToAction = null;
    coupon = null;
    likeReason = null;
    product = null;
    productReason = null;
    productSku = null;
    user = null;
  }
  /**
   * Reads the fields in exactly the order writeToParcel writes them; reordering either side would
   * shift every later read. Each read passes the field type's class loader so the parcel can find
   * that type's creator.
   */
  protected GeneratedGraphQLGiftRecommendation(Parcel parcel) {
    super();
    this.callToAction = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.coupon = (GraphQLGiftCoupon)parcel.readParcelable(GraphQLGiftCoupon.class.getClassLoader());
    this.likeReason = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.product = (GraphQLGiftProduct)parcel.readParcelable(GraphQLGiftProduct.class.getClassLoader());
    this.productReason = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.productSku = (GraphQLGiftProductSku)parcel.readParcelable(GraphQLGiftProductSku.class.getClassLoader());
    this.user = (GraphQLUser)parcel.readParcelable(GraphQLUser.class.getClassLoader());
  }
/**
 * Android uses this creator when unparceling a GraphQLGiftRecommendation; it builds the object
 * through the GraphQLGiftRecommendation parcel constructor.
 */
public static final Parcelable.Creator<GraphQLGiftRecommendation> CREATOR = new GeneratedGraphQLGiftRecommendation$1();
  
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.callToAction, flags);
      parcel.writeParcelable(this.coupon, flags);
      parcel.writeParcelable(this.likeReason, flags);
      parcel.writeParcelable(this.product, flags);
      parcel.writeParcelable(this.productReason, flags);
      parcel.writeParcelable(this.productSku, flags);
      parcel.writeParcelable(this.user, flags);
    }

  /**
   * Zero reports that the parcel holds no special contents such as file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  // Rethrows the throwable unchanged without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
