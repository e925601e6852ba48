/*
 * Holds the food_photos object of a query response and moves it across Android parcels and through
 * GraphQL model visitors. Jackson fills foodPhotos through the deserializer named in the
 * annotation, and getJsonFields hands back that deserializer's reflected field map. writeToParcel
 * and the parcel constructor write and read the one value, so the two must stay in step. accept
 * passes the same value to a visitor.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A place with the photos of its food.
 */
@JsonDeserialize(using = FetchFoodPhotosGraphQLModels_FoodPhotosDataModelDeserializer.class)
public final class FetchFoodPhotosGraphQLModels$FoodPhotosDataModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds the model through this CREATOR, so createFromParcel must read exactly what
   * writeToParcel wrote.
   */
  public static final Parcelable.Creator<FetchFoodPhotosGraphQLModels$FoodPhotosDataModel> CREATOR =
      new Parcelable.Creator<FetchFoodPhotosGraphQLModels$FoodPhotosDataModel>() {
        @Override
        public FetchFoodPhotosGraphQLModels$FoodPhotosDataModel createFromParcel(Parcel parcel) {
          return new FetchFoodPhotosGraphQLModels$FoodPhotosDataModel(parcel);
        }

        @Override
        public FetchFoodPhotosGraphQLModels$FoodPhotosDataModel[] newArray(int size) {
          return new FetchFoodPhotosGraphQLModels$FoodPhotosDataModel[size];
        }
      };

  @JsonProperty("food_photos")
  @Nullable
  FetchFoodPhotosGraphQLModels$FoodPhotosModel foodPhotos;

  public FetchFoodPhotosGraphQLModels$FoodPhotosDataModel() {
  }

  FetchFoodPhotosGraphQLModels$FoodPhotosDataModel(Parcel parcel) {
    // readValue needs the FoodPhotosModel class loader to find that class's CREATOR; a null
    // written by writeValue reads back as null.
    this.foodPhotos = (FetchFoodPhotosGraphQLModels$FoodPhotosModel) parcel.readValue(FetchFoodPhotosGraphQLModels$FoodPhotosModel.class.getClassLoader());
  }

  @Nullable
  public FetchFoodPhotosGraphQLModels$FoodPhotosModel getFoodPhotos() {
    return foodPhotos;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(foodPhotos);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the copy and the original share one foodPhotos object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchFoodPhotosGraphQLModels_FoodPhotosDataModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The field is visited only when visitModel returns true, but afterVisitModel runs on both
    // paths.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("food_photos", "food_photos", foodPhotos, this);
    }
    visitor.afterVisitModel(this);
  }
}
