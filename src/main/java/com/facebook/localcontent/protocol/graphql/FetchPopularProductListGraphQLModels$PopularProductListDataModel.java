/*
 * Holds the root of the popular product list result: the products popular at a page and the page's
 * product lists. Jackson binds both keys through the deserializer named on the class.
 * writeToParcel writes the two values in a fixed order, and the parcel constructor reads them in
 * that same order. accept offers both to a GraphQLModelVisitor, popular products first.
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
 * The first products popular at a page and all its product lists, with their sublists and products.
 */
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PopularProductListDataModelDeserializer.class)
public final class FetchPopularProductListGraphQLModels$PopularProductListDataModel implements FetchPopularProductListGraphQLInterfaces$PopularProductListData, Cloneable {
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PopularProductListDataModel> CREATOR =
      new Parcelable.Creator<FetchPopularProductListGraphQLModels$PopularProductListDataModel>() {
        @Override
        public FetchPopularProductListGraphQLModels$PopularProductListDataModel createFromParcel(Parcel parcel) {
          return new FetchPopularProductListGraphQLModels$PopularProductListDataModel(parcel);
        }

        @Override
        public FetchPopularProductListGraphQLModels$PopularProductListDataModel[] newArray(int size) {
          return new FetchPopularProductListGraphQLModels$PopularProductListDataModel[size];
        }
      };

  /**
   * Both fields stay null when their JSON keys are absent, and the getters return them unchanged,
   * with no empty default.
   */
  @JsonProperty("popular_at_products")
  @Nullable
  PopularProductFragmentsModels$PopularAtProductsModel popularAtProducts;
  @JsonProperty("page_product_lists")
  @Nullable
  FetchPopularProductListGraphQLModels$PageProductListsModel pageProductLists;

  public FetchPopularProductListGraphQLModels$PopularProductListDataModel() {
  }

  FetchPopularProductListGraphQLModels$PopularProductListDataModel(Parcel parcel) {
    // Reads must follow the write order, popular products first, then product lists. If the order
    // differed, the first readValue would return the other model and the cast would throw
    // ClassCastException, unless that value was null.
    this.popularAtProducts = (PopularProductFragmentsModels$PopularAtProductsModel) parcel.readValue(PopularProductFragmentsModels$PopularAtProductsModel.class.getClassLoader());
    this.pageProductLists = (FetchPopularProductListGraphQLModels$PageProductListsModel) parcel.readValue(FetchPopularProductListGraphQLModels$PageProductListsModel.class.getClassLoader());
  }

  @Nullable
  public PopularProductFragmentsModels$PopularAtProductsModel getPopularAtProducts() {
    return popularAtProducts;
  }

  @Nullable
  public FetchPopularProductListGraphQLModels$PageProductListsModel getPageProductLists() {
    return pageProductLists;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(popularAtProducts);
    // writeValue records a null field as a null marker, so the matching readValue restores null
    // rather than failing.
    parcel.writeValue(pageProductLists);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPopularProductListGraphQLModels_PopularProductListDataModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Both fields are visited only if visitModel returns true, in the order popular_at_products
    // then page_product_lists; null fields are passed through as they are.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("popular_at_products", "popular_at_products", popularAtProducts, this);
      visitor.visitModelField("page_product_lists", "page_product_lists", pageProductLists, this);
    }
    visitor.afterVisitModel(this);
  }
}
