/*
 * Holds one recommended item as a nullable id string and a nullable nested ImageModel, and carries
 * both through Jackson JSON, Android Parcels and a GraphQLModelVisitor. The nested image is
 * parcelled with writeParcelable and read back through its own CREATOR. The writer and the Parcel
 * constructor must therefore agree on order: the id first, then the image.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModelSerializer.class)
@JsonDeserialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel implements FetchProductGroupQueryInterfaces$FetchProductGroupQuery$RecommendedProductItems$Nodes, Cloneable {
  public static final Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel> CREATOR = new Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel>() {
    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel createFromParcel(Parcel parcel) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel(parcel);
    }

    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel[] newArray(int size) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel[size];
    }
  };
  /**
   * The id is nullable and nothing here checks it, so callers that use it as a key must handle
   * null.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * This is null when the item has no image, and the Parcel path keeps that null because
   * writeParcelable and readParcelable both accept it.
   */
  @JsonProperty("image")
  @Nullable
  FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel image;

  public FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel getImage() {
    return image;
  }

  protected FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel(Parcel parcel) {
    this.id = parcel.readString();
    // The ImageModel class loader lets readParcelable find the image's CREATOR by class name, and
    // the cast matches the type written in writeToParcel.
    this.image = (FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel) parcel.readParcelable(FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    // The flags are passed on so the nested image is written under the same conditions as this
    // node.
    parcel.writeParcelable(image, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, so the clone shares the same ImageModel instance, and a change to
    // that image's fields shows through both copies.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The field map is taken from this model's deserializer class.
    return FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Strings and nested models use different visitor methods. Both are skipped if visitModel
    // returns false, but afterVisitModel always follows.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("image", "image", image, this);
    }
    visitor.afterVisitModel(this);
  }
}
