/*
 * Holds the list of photo edges under food_photos and moves it across Android parcels and through
 * GraphQL visitors. Jackson fills edges through the annotated deserializer. The parcel path writes
 * the list with writeList, reads it back with readArrayList and turns it into an ImmutableList
 * through ImmutableListHelper. getEdges spares callers from checking for a missing list.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The photos of a place's food, most recent first.
 */
@JsonDeserialize(using = FetchFoodPhotosGraphQLModels_FoodPhotosModelDeserializer.class)
public final class FetchFoodPhotosGraphQLModels$FoodPhotosModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchFoodPhotosGraphQLModels$FoodPhotosModel> CREATOR =
      new Parcelable.Creator<FetchFoodPhotosGraphQLModels$FoodPhotosModel>() {
        @Override
        public FetchFoodPhotosGraphQLModels$FoodPhotosModel createFromParcel(Parcel parcel) {
          return new FetchFoodPhotosGraphQLModels$FoodPhotosModel(parcel);
        }

        @Override
        public FetchFoodPhotosGraphQLModels$FoodPhotosModel[] newArray(int size) {
          return new FetchFoodPhotosGraphQLModels$FoodPhotosModel[size];
        }
      };

  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel> edges;

  public FetchFoodPhotosGraphQLModels$FoodPhotosModel() {
  }

  FetchFoodPhotosGraphQLModels$FoodPhotosModel(Parcel parcel) {
    // The EdgesModel class loader lets readArrayList rebuild each element through its CREATOR, in
    // the order writeToParcel wrote them.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel.class.getClassLoader()));
  }

  /** Empty, never null. */
  @Nonnull
  public ImmutableList<FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel> getEdges() {
    // Example: a response with no edges key leaves edges null, and a caller looping over
    // getEdges() runs zero times instead of failing.
    return edges == null ? ImmutableList.<FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel>of() : edges;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes the size and then each element with writeValue; a null list is written as
    // size -1.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The shallow copy shares the same edges list object with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchFoodPhotosGraphQLModels_FoodPhotosModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The visitor gets the raw field, which may be null, not the empty list that getEdges
      // substitutes.
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
