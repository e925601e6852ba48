/*
 * Holds one tag position as two doubles, x and y, and carries it in three ways. The CREATOR, the
 * Parcel constructor and writeToParcel handle Android Parcel transport. The serializer and
 * deserializer classes named in the annotations handle JSON, and getJsonFields returns their field
 * table. accept lets a GraphQLModelVisitor walk the model. The Parcel constructor and
 * writeToParcel must agree on field order, x before y.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonSerialize(using = PhotosMetadataGraphQLModels_TagInfoModel_LocationModelSerializer.class)
@JsonDeserialize(using = PhotosMetadataGraphQLModels_TagInfoModel_LocationModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosMetadataGraphQLModels$TagInfoModel$LocationModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances from a Parcel by delegating to the Parcel constructor.
   */
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoModel$LocationModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoModel$LocationModel>() {
    @Override
    public PhotosMetadataGraphQLModels$TagInfoModel$LocationModel createFromParcel(Parcel parcel) {
      return new PhotosMetadataGraphQLModels$TagInfoModel$LocationModel(parcel);
    }

    @Override
    public PhotosMetadataGraphQLModels$TagInfoModel$LocationModel[] newArray(int size) {
      return new PhotosMetadataGraphQLModels$TagInfoModel$LocationModel[size];
    }
  };
  @JsonProperty("x")
  double x;
  @JsonProperty("y")
  double y;

  public PhotosMetadataGraphQLModels$TagInfoModel$LocationModel() {
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  /**
   * Reads x then y, the order writeToParcel wrote them. For x=0.25 and y=0.5 the reads return 0.25
   * and 0.5; swapping the two reads would swap the coordinates.
   */
  protected PhotosMetadataGraphQLModels$TagInfoModel$LocationModel(Parcel parcel) {
    this.x = parcel.readDouble();
    this.y = parcel.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeDouble(x);
    parcel.writeDouble(y);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies both doubles, so the copy shares no mutable state with this model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PhotosMetadataGraphQLModels_TagInfoModel_LocationModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are reported only when visitModel returns true, but afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("x", "x", x, this);
      visitor.visitDoubleField("y", "y", y, this);
    }
    visitor.afterVisitModel(this);
  }
}
