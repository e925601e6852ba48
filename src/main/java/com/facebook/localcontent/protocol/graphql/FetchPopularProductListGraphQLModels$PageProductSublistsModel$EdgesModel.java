/*
 * Holds one edge of a product list's sublists, with its node typed as a page product model.
 * Jackson fills node through the deserializer named on the class. Parcelable support carries it as
 * one value, and accept offers it to a GraphQLModelVisitor.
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
 * A sublist of a product list.
 */
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModelDeserializer.class)
public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel implements FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges, Cloneable {
  /**
   * createFromParcel builds instances through the parcel constructor. newArray gives Android a
   * typed array of the requested size; for example, newArray(4) yields four null slots.
   */
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel> CREATOR =
      new Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel>() {
        @Override
        public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel createFromParcel(Parcel parcel) {
          return new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel(parcel);
        }

        @Override
        public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel[] newArray(int size) {
          return new FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel[size];
        }
      };

  @JsonProperty("node")
  @Nullable
  PopularProductFragmentsModels$PageProductModel node;

  public FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel() {
  }

  FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel(Parcel parcel) {
    // When the parcel came from writeToParcel, the value is a page product model or null, so the
    // cast holds; readValue finds the class through the given loader.
    this.node = (PopularProductFragmentsModels$PageProductModel) parcel.readValue(PopularProductFragmentsModels$PageProductModel.class.getClassLoader());
  }

  @Nullable
  public PopularProductFragmentsModels$PageProductModel getNode() {
    return node;
  }

  @Override
  public int describeContents() {
    // Zero, because the parcel carries no file descriptors.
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
    return FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Called only when visitModel accepts this model; afterVisitModel below runs in both cases.
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
