/*
 * Wraps one image reference, a nullable uri string, and carries it through Jackson JSON, Android
 * Parcels and a GraphQLModelVisitor. Its JSON field map is the static jsonFields map built by the
 * ImagesModelDeserializer, which resolves "uri" to this class's field by reflection.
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

@JsonSerialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_ImagesModelSerializer.class)
@JsonDeserialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_ImagesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel implements FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group$OrderedProductItems$Images, Cloneable {
  /**
   * Android finds this CREATOR by name when unparcelling, and it delegates to the protected Parcel
   * constructor.
   */
  public static final Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel> CREATOR = new Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel>() {
    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel createFromParcel(Parcel parcel) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel(parcel);
    }

    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel[] newArray(int size) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel[size];
    }
  };
  /**
   * The deserializer looks this field up by its declared name "uri", so renaming the Java field
   * breaks that class's static setup.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;

  public FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel() {
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  protected FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel(Parcel parcel) {
    // Reads the one string written by writeToParcel, and a null uri written there comes back as
    // null.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy, but the only field is an immutable String, so nothing shared can
    // change.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's unmodifiable map, which holds the single entry "uri", so callers
    // cannot add to it.
    return FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_ImagesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The uri is visited only if visitModel returns true, while afterVisitModel always runs.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
