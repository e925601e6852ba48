/*
 * Holds one edge of a page's product lists, with its node typed as a page product model. Jackson
 * binds the "node" key through the deserializer named on the class. writeToParcel and the parcel
 * constructor carry that one value in the same slot, and accept offers it to a visitor.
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
 * A product list of a page.
 */
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PageProductListsModel_EdgesModelDeserializer.class)
public final class FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel implements FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges, Cloneable {
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel> CREATOR =
      new Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel>() {
        @Override
        public FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel createFromParcel(Parcel parcel) {
          return new FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel(parcel);
        }

        @Override
        public FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel[] newArray(int size) {
          return new FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel[size];
        }
      };

  /**
   * Package-private, so same-package code can set it directly; null when the JSON lacks the key or
   * the parcel held null.
   */
  @JsonProperty("node")
  @Nullable
  PopularProductFragmentsModels$PageProductModel node;

  public FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel() {
  }

  FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel(Parcel parcel) {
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
    // Must stay in step with the parcel constructor, which reads exactly one value; a field
    // written here but not read there would misalign later reads from the same parcel.
    parcel.writeValue(node);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy through Object.clone: the clone and the original share one node object, so a
    // change to that node shows in both.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPopularProductListGraphQLModels_PageProductListsModel_EdgesModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
