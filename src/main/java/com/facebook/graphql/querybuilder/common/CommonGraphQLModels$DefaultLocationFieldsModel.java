/*
 * Holds a latitude and longitude as doubles, filled by the annotated JSON serializer and
 * deserializer or from an Android Parcel. writeToParcel and the Parcel constructor must keep the
 * same field order. accept lets a GraphQL model visitor see both coordinates, and
 * getModelObjectType reports the Location type.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * A location: its latitude and longitude.
 */
@JsonSerialize(using = CommonGraphQLModels_DefaultLocationFieldsModelSerializer.class)
@JsonDeserialize(using = CommonGraphQLModels_DefaultLocationFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQLModels$DefaultLocationFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Static creator that Android uses to rebuild a location from a Parcel and to allocate arrays of
   * it.
   */
  public static final Parcelable.Creator<CommonGraphQLModels$DefaultLocationFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQLModels$DefaultLocationFieldsModel>() {
    @Override
    public CommonGraphQLModels$DefaultLocationFieldsModel createFromParcel(Parcel parcel) {
      return new CommonGraphQLModels$DefaultLocationFieldsModel(parcel);
    }

    @Override
    public CommonGraphQLModels$DefaultLocationFieldsModel[] newArray(int size) {
      return new CommonGraphQLModels$DefaultLocationFieldsModel[size];
    }
  };
  /**
   * Package-private so the JSON helpers in this package can set them. A freshly constructed model
   * holds 0.0 for both coordinates.
   */
  @JsonProperty("latitude")
  double latitude;
  @JsonProperty("longitude")
  double longitude;

  public CommonGraphQLModels$DefaultLocationFieldsModel() {
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  /**
   * Reads latitude before longitude, mirroring writeToParcel. Swapping either side would exchange
   * the two coordinates silently.
   */
  protected CommonGraphQLModels$DefaultLocationFieldsModel(Parcel parcel) {
    this.latitude = parcel.readDouble();
    this.longitude = parcel.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeDouble(latitude);
    parcel.writeDouble(longitude);
  }

  /**
   * Shallow copy through Object.clone. It succeeds because the class implements Cloneable, and two
   * doubles need no deeper copy.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the location deserializer's shared key map itself, not a copy.
    return CommonGraphQLModels_DefaultLocationFieldsModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Location;
  }

  /**
   * When visitModel returns false, both coordinate visits are skipped. afterVisitModel is still
   * called, so a visitor's before and after calls stay paired.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("latitude", "latitude", latitude, this);
      visitor.visitDoubleField("longitude", "longitude", longitude, this);
    }
    visitor.afterVisitModel(this);
  }
}
