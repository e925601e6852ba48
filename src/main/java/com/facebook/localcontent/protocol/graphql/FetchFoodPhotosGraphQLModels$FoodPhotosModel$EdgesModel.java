/*
 * Holds one photo edge of a food_photos list, whose node is a GraphQLPhoto, and moves it across
 * Android parcels and through GraphQL visitors. Jackson sets node through the annotated
 * deserializer, whose field map getJsonFields returns. writeToParcel writes node with writeValue,
 * and the parcel constructor reads it back with readValue, so the two must change together.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One photo of a place's food.
 */
@JsonDeserialize(using = FetchFoodPhotosGraphQLModels_FoodPhotosModel_EdgesModelDeserializer.class)
public final class FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds edges from a parcel through this CREATOR, including when FoodPhotosModel
   * reads its list with readArrayList.
   */
  public static final Parcelable.Creator<FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel> CREATOR =
      new Parcelable.Creator<FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel>() {
        @Override
        public FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel createFromParcel(Parcel parcel) {
          return new FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel(parcel);
        }

        @Override
        public FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel[] newArray(int size) {
          return new FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel[size];
        }
      };

  @JsonProperty("node")
  @Nullable
  GraphQLPhoto node;

  public FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel() {
  }

  FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel(Parcel parcel) {
    // The GraphQLPhoto class loader lets readValue resolve the written class; node comes back null
    // if it was null when written.
    this.node = (GraphQLPhoto) parcel.readValue(GraphQLPhoto.class.getClassLoader());
  }

  @Nullable
  public GraphQLPhoto getNode() {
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
    // Shallow copy: the clone points at the same GraphQLPhoto as the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchFoodPhotosGraphQLModels_FoodPhotosModel_EdgesModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Skipping the field when visitModel returns false still leaves afterVisitModel to close the
    // visit.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
