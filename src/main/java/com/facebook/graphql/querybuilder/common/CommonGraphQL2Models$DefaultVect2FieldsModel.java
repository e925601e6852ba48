/*
 * Vector model of two doubles. It is loaded from JSON, moved through parcels and visited field by
 * field. x and y are primitives, so they read 0.0 until set. The parcel stores them as two
 * doubles, x first, which matches the constructor's read order. getModelObjectType reports Vect2,
 * and getJsonFields shares the deserializer's static map.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * A two-component vector, x and y (e.g. a focus point in an image, each from 0 to 1).
 */
@JsonSerialize(using = CommonGraphQL2Models_DefaultVect2FieldsModelSerializer.class)
@JsonDeserialize(using = CommonGraphQL2Models_DefaultVect2FieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQL2Models$DefaultVect2FieldsModel implements CommonGraphQL2Interfaces$DefaultVect2Fields, Cloneable {
  /**
   * Rebuilds instances through the Parcel constructor; newArray returns a typed array.
   */
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultVect2FieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultVect2FieldsModel>() {
    @Override
    public CommonGraphQL2Models$DefaultVect2FieldsModel createFromParcel(Parcel parcel) {
      return new CommonGraphQL2Models$DefaultVect2FieldsModel(parcel);
    }

    @Override
    public CommonGraphQL2Models$DefaultVect2FieldsModel[] newArray(int size) {
      return new CommonGraphQL2Models$DefaultVect2FieldsModel[size];
    }
  };
  @JsonProperty("x")
  double x;
  @JsonProperty("y")
  double y;

  public CommonGraphQL2Models$DefaultVect2FieldsModel() {
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  /**
   * Reads x before y. Swapping the order here or in writeToParcel alone would exchange the
   * coordinates, so (0.25, 0.75) would come back as (0.75, 0.25).
   */
  protected CommonGraphQL2Models$DefaultVect2FieldsModel(Parcel parcel) {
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
    // Shallow copy of two primitives, so the clone is fully independent of the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommonGraphQL2Models_DefaultVect2FieldsModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Vect2;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Both coordinates go through visitDoubleField, and for these fields the JSON key and the
      // field name are the same.
      visitor.visitDoubleField("x", "x", x, this);
      visitor.visitDoubleField("y", "y", y, this);
    }
    visitor.afterVisitModel(this);
  }
}
