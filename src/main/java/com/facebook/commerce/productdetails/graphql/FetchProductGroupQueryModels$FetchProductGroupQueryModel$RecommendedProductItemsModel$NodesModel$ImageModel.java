/*
 * Wraps a single nullable uri string for an image and carries it through Jackson JSON, Android
 * Parcels and a GraphQLModelVisitor. It has the same shape as the ordered items' ImagesModel but
 * is a separate type. It has its own serializer, deserializer and field map, and reaches the map
 * through getFieldMap.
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

@JsonSerialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModel_ImageModelSerializer.class)
@JsonDeserialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModel_ImageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel implements FetchProductGroupQueryInterfaces$FetchProductGroupQuery$RecommendedProductItems$Nodes$Image, Cloneable {
  /**
   * NodesModel's readParcelable uses this CREATOR to rebuild the image through the protected
   * Parcel constructor.
   */
  public static final Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel> CREATOR = new Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel>() {
    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel createFromParcel(Parcel parcel) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel(parcel);
    }

    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel[] newArray(int size) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;

  public FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel() {
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  protected FetchProductGroupQueryModels$FetchProductGroupQueryModel$RecommendedProductItemsModel$NodesModel$ImageModel(Parcel parcel) {
    // Reads the one string that writeToParcel wrote, and a null uri comes back as null.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This is the only slot in this Parcel. Any new field needs a write here and a read in the
    // Parcel constructor, in the same position.
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy of a single immutable String, so the clone is independent.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The field map comes from the deserializer class rather than from this model.
    return FetchProductGroupQueryModels_FetchProductGroupQueryModel_RecommendedProductItemsModel_NodesModel_ImageModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the uri is visited, and afterVisitModel runs whether or not it
    // returned true.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
