/*
 * Holds the edges of a page's product lists, the top of the list hierarchy under
 * PopularProductListDataModel. Jackson binds "edges" through the deserializer named on the class.
 * Parcelable support round-trips the list, getEdges hides an absent list behind an empty one, and
 * accept lets a visitor walk the list field.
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
 * The product lists of a page, in the page's order.
 */
@JsonDeserialize(using = FetchPopularProductListGraphQLModels_PageProductListsModelDeserializer.class)
public final class FetchPopularProductListGraphQLModels$PageProductListsModel implements FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists, Cloneable {
  public static final Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductListsModel> CREATOR =
      new Parcelable.Creator<FetchPopularProductListGraphQLModels$PageProductListsModel>() {
        @Override
        public FetchPopularProductListGraphQLModels$PageProductListsModel createFromParcel(Parcel parcel) {
          return new FetchPopularProductListGraphQLModels$PageProductListsModel(parcel);
        }

        @Override
        public FetchPopularProductListGraphQLModels$PageProductListsModel[] newArray(int size) {
          return new FetchPopularProductListGraphQLModels$PageProductListsModel[size];
        }
      };

  /**
   * Stays null when the JSON has no "edges" key; getEdges substitutes an empty list, but accept
   * and writeToParcel use the field as it is.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel> edges;

  public FetchPopularProductListGraphQLModels$PageProductListsModel() {
  }

  FetchPopularProductListGraphQLModels$PageProductListsModel(Parcel parcel) {
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel.class.getClassLoader()));
  }

  /** Empty, never null. */
  @Nonnull
  public ImmutableList<FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel> getEdges() {
    return edges == null ? ImmutableList.<FetchPopularProductListGraphQLModels$PageProductListsModel$EdgesModel>of() : edges;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList records the size and then each edge through writeValue; the parcel constructor
    // reads them back with readArrayList in the same order.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so every instance gets the same object.
    return FetchPopularProductListGraphQLModels_PageProductListsModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The raw field goes to the visitor, so visitListField can receive null where getEdges would
      // give an empty list.
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
