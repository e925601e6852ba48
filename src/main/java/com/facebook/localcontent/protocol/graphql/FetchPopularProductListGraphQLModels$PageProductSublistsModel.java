/*
 * Holds the sublist edges of one product list. Jackson binds the "edges" key through the
 * deserializer named on the class. writeToParcel and the parcel constructor round-trip the list,
 * turning the ArrayList that is read into an ImmutableList. getEdges maps an absent list to an
 * empty one, and accept walks the list field with a visitor and then calls afterVisitModel.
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
 * The sublists of a product list, in the page's order.
 */
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PageProductSublistsModelDeserializer.class)
public final class FetchPopularProductListGraphQLModels$PageProductSublistsModel implements FetchPopularProductListGraphQLInterfaces$PageProductSublists, Cloneable {
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel> CREATOR =
      new Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductSublistsModel>() {
        @Override
        public FetchPopularProductListGraphQLModels$PageProductSublistsModel createFromParcel(Parcel parcel) {
          return new FetchPopularProductListGraphQLModels$PageProductSublistsModel(parcel);
        }

        @Override
        public FetchPopularProductListGraphQLModels$PageProductSublistsModel[] newArray(int size) {
          return new FetchPopularProductListGraphQLModels$PageProductSublistsModel[size];
        }
      };

  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel> edges;

  public FetchPopularProductListGraphQLModels$PageProductSublistsModel() {
  }

  FetchPopularProductListGraphQLModels$PageProductSublistsModel(Parcel parcel) {
    // The edge model's class loader lets readArrayList find each element's CREATOR; elements come
    // back in the order writeList wrote them.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel.class.getClassLoader()));
  }

  /** Empty, never null. */
  @Nonnull
  public ImmutableList<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel> getEdges() {
    // Example: a model built by the no-argument constructor and never filled returns
    // ImmutableList.of() here, while accept still passes null.
    return edges == null ? ImmutableList.<FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel>of() : edges;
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
    // Shallow copy: the clone shares the same edges list and edge objects with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Delegates to the deserializer's static map, so every instance returns the same object.
    return FetchPopularProductListGraphQLModels_PageProductSublistsModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
