/*
 * Holds two doubles, x and y, bound to the JSON keys of the same names, with JSON read and written
 * by the serializer and deserializer named in the annotations. The values can be written to a
 * Parcel, copied with clone, and visited field by field by a GraphQLModelVisitor.
 */
package com.facebook.orca.sharedimagelog.graphql;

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

@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_OriginalDimensionsModelSerializer.class)
@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_OriginalDimensionsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel>() {
    @Override
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel createFromParcel(Parcel parcel) {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel(parcel);
    }

    @Override
    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel[] newArray(int size) {
      return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel[size];
    }
  };
  /**
   * Java gives a double field 0.0 until it is set, so a model made with the no-argument
   * constructor reports 0.0 for both x and y.
   */
  @JsonProperty("x")
  double x;
  @JsonProperty("y")
  double y;

  public SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel() {
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  /**
   * Reads x before y because writeToParcel writes them in that order. For x 640.0 and y 480.0,
   * swapping the reads would give x 480.0 and y 640.0.
   */
  protected SharedImageHistoryQueryModels$PhotoNodeInfoModel$OriginalDimensionsModel(Parcel parcel) {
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
    // A shallow copy is a full copy here, since both fields are primitives.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The field map comes from the generated deserializer, so both sides use the same JSON names.
    return SharedImageHistoryQueryModels_PhotoNodeInfoModel_OriginalDimensionsModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Both fields are visited, x before y, only when visitModel returns true; afterVisitModel runs
    // either way.
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("x", "x", x, this);
      visitor.visitDoubleField("y", "y", y, this);
    }
    visitor.afterVisitModel(this);
  }
}
