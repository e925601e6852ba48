/*
 * Deserialized GraphQL model for where a protile item sits in a collage: four doubles, height,
 * width, x and y. The Jackson deserializer named in the annotation fills them through their JSON
 * names. The same values travel through an Android Parcel in a fixed order and are reported field
 * by field to a GraphQLModelVisitor.
 */
package com.facebook.timeline.protiles.protocol;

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

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModel_CollageLayoutModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModel_CollageLayoutModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel implements FetchProtilesGraphQLInterfaces$ProtileItemFields$CollageLayout, Cloneable {
  /**
   * Parcelable requires this static CREATOR to rebuild instances; it delegates to the parcel
   * constructor.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel[size];
    }
  };
  @JsonProperty("height")
  double height;
  @JsonProperty("width")
  double width;
  @JsonProperty("x")
  double x;
  @JsonProperty("y")
  double y;

  /**
   * Needed by the deserializer; all four fields are 0.0 until set.
   */
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel() {
  }

  @Override
  public double getHeight() {
    return height;
  }

  @Override
  public double getWidth() {
    return width;
  }

  @Override
  public double getX() {
    return x;
  }

  @Override
  public double getY() {
    return y;
  }

  /**
   * Reads in the same order that writeToParcel writes (height, width, x, y). Because all four are
   * doubles, a mismatch would not fail but would silently swap values, for example reading the
   * width as the height.
   */
  protected FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel(Parcel parcel) {
    this.height = parcel.readDouble();
    this.width = parcel.readDouble();
    this.x = parcel.readDouble();
    this.y = parcel.readDouble();
  }

  /**
   * 0: the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeDouble(height);
    parcel.writeDouble(width);
    parcel.writeDouble(x);
    parcel.writeDouble(y);
  }

  /**
   * Object.clone gives a shallow field copy; with only primitive fields, the copy is fully
   * independent.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileItemFieldsModel_CollageLayoutModelDeserializer.jsonFields;
  }

  /**
   * If visitModel returns false the four fields are skipped, but afterVisitModel is still called
   * either way.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("height", "height", height, this);
      visitor.visitDoubleField("width", "width", width, this);
      visitor.visitDoubleField("x", "x", x, this);
      visitor.visitDoubleField("y", "y", y, this);
    }
    visitor.afterVisitModel(this);
  }
}
