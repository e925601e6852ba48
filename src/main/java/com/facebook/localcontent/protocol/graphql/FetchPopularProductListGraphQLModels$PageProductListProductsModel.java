/*
 * Holds the product edges of one sublist, bound by Jackson from the "edges" key. Parcelling writes
 * the whole list with writeList and rebuilds it as an ImmutableList on read. getEdges turns an
 * absent list into an empty one, while accept passes the raw field, which may be null, to the
 * visitor. The model takes its field map from its deserializer's static getFields.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The products of a sublist, in the page's order.
 */
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PageProductListProductsModelDeserializer.class)
public final class FetchPopularProductListGraphQLModels$PageProductListProductsModel implements FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts, Cloneable {
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductListProductsModel> CREATOR =
      new Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductListProductsModel>() {
        @Override
        public FetchPopularProductListGraphQLModels$PageProductListProductsModel createFromParcel(Parcel parcel) {
          return new FetchPopularProductListGraphQLModels$PageProductListProductsModel(parcel);
        }

        @Override
        public FetchPopularProductListGraphQLModels$PageProductListProductsModel[] newArray(int size) {
          return new FetchPopularProductListGraphQLModels$PageProductListProductsModel[size];
        }
      };

  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel> edges;

  public FetchPopularProductListGraphQLModels$PageProductListProductsModel() {
  }

  FetchPopularProductListGraphQLModels$PageProductListProductsModel(Parcel parcel) {
    // readArrayList reads each element with the edge model's class loader. Example: a list of
    // three edges written by writeToParcel comes back as a three-element ArrayList, then is
    // converted to an ImmutableList.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel.class.getClassLoader()));
  }

  /** Empty, never null. */
  @Nonnull
  public ImmutableList<FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel> getEdges() {
    // Example: JSON without an "edges" key leaves the field null, so this returns
    // ImmutableList.of(); an explicit empty array also yields an empty list.
    return edges == null ? ImmutableList.<FetchPopularProductListGraphQLModels$PageProductListProductsModel$EdgesModel>of() : edges;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same edges list and edge objects.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPopularProductListGraphQLModels_PageProductListProductsModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
