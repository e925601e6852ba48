/*
 * Holds the single popular_at_products object of a GraphQL answer. JSON fills it through
 * PopularProductFragmentsModels_PopularProductsModelDeserializer, which maps that key to the field
 * by reflection. Parcel transport, clone and accept all work on that same one field, so a field
 * added here must also be added to each of them and to the deserializer's map.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The products popular at a page (the answer of the query for more of them).
 */
@JsonDeserialize(using = PopularProductFragmentsModels_PopularProductsModelDeserializer.class)
public final class PopularProductFragmentsModels$PopularProductsModel implements PopularProductFragmentsInterfaces$PopularProducts, Cloneable {
  /**
   * Rebuilds the model through the Parcel constructor, which must read exactly what writeToParcel
   * wrote.
   */
  public static final Parcelable.Creator<PopularProductFragmentsModels$PopularProductsModel> CREATOR =
      new Parcelable.Creator<PopularProductFragmentsModels$PopularProductsModel>() {
        @Override
        public PopularProductFragmentsModels$PopularProductsModel createFromParcel(Parcel parcel) {
          return new PopularProductFragmentsModels$PopularProductsModel(parcel);
        }

        @Override
        public PopularProductFragmentsModels$PopularProductsModel[] newArray(int size) {
          return new PopularProductFragmentsModels$PopularProductsModel[size];
        }
      };

  @JsonProperty("popular_at_products")
  @Nullable
  PopularProductFragmentsModels$PopularAtProductsModel popularAtProducts;

  public PopularProductFragmentsModels$PopularProductsModel() {
  }

  /**
   * Reads the one value back with the nested model's class loader so readValue can find that
   * class; this must stay in step with writeToParcel.
   */
  PopularProductFragmentsModels$PopularProductsModel(Parcel parcel) {
    this.popularAtProducts = (PopularProductFragmentsModels$PopularAtProductsModel) parcel.readValue(PopularProductFragmentsModels$PopularAtProductsModel.class.getClassLoader());
  }

  @Nullable
  public PopularProductFragmentsModels$PopularAtProductsModel getPopularAtProducts() {
    return popularAtProducts;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(popularAtProducts);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the same nested popularAtProducts
   * object.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PopularProductFragmentsModels_PopularProductsModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The field is passed on only when visitModel returns true; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("popular_at_products", "popular_at_products", popularAtProducts, this);
    }
    visitor.afterVisitModel(this);
  }
}
