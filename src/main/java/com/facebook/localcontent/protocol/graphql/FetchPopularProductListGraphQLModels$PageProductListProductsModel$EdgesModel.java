/*
 * Holds one product edge of a sublist so it can cross process boundaries and visitor walks.
 * Jackson fills it through the deserializer named on the class. Parcelable support writes and
 * reads its single node value, and accept hands that node to a GraphQLModelVisitor. getJsonFields
 * exposes the deserializer's static field map, so every instance reports the same keys.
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
 * A product of a sublist.
 */
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PageProductListProductsModel_EdgesModelDeserializer.class)
public final class FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel implements FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts$PageProductListProductsEdges, Cloneable {
  /**
   * Android finds this static field by name when a parcel holding this model is read, through
   * readValue or readParcelable.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel> CREATOR =
      new Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel>() {
        @Override
        public FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel createFromParcel(Parcel parcel) {
          return new FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel(parcel);
        }

        @Override
        public FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel[] newArray(int size) {
          return new FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel[size];
        }
      };

  @JsonProperty("node")
  @Nullable
  PopularProductFragmentsModels$PageProductModel node;

  public FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel() {
  }

  FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel(Parcel parcel) {
    // readValue uses the page product model's class loader to locate its CREATOR; a null written
    // by writeValue reads back as null.
    this.node = (PopularProductFragmentsModels$PageProductModel) parcel.readValue(PopularProductFragmentsModels$PageProductModel.class.getClassLoader());
  }

  @Nullable
  public PopularProductFragmentsModels$PageProductModel getNode() {
    return node;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(node);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPopularProductListGraphQLModels_PageProductListProductsModel_EdgesModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is visited only when visitModel returns true; afterVisitModel runs in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
