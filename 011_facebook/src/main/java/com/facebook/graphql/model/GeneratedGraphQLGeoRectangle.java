/*
 * Stores the four edges of a geographic bounding box as doubles, carries them through parcels,
 * exposes them through getters, joins the model visitor walk and can be cloned. The parcel order
 * is east, north, south, west on both the write and the read side, which differs from the getter
 * order, so a new field has to be added at the same place on both sides.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.common.json.FbJsonField;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLGeoRectangle implements Parcelable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("east")
  public final double east;

  @JsonProperty("north")
  public final double north;

  @JsonProperty("south")
  public final double south;

  @JsonProperty("west")
  public final double west;

  public GeneratedGraphQLGeoRectangle() {
    this.east = 0.0;
    this.north = 0.0;
    this.south = 0.0;
    this.west = 0.0;
  }

  /**
   * Reads the doubles in exactly the order writeToParcel wrote them; reading north first would
   * silently swap the east and north values.
   */
  protected GeneratedGraphQLGeoRectangle(Parcel parcel) {
    this.east = parcel.readDouble();
    this.north = parcel.readDouble();
    this.south = parcel.readDouble();
    this.west = parcel.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeDouble(this.east);
    parcel.writeDouble(this.north);
    parcel.writeDouble(this.south);
    parcel.writeDouble(this.west);
  }

  public static final Parcelable.Creator<GraphQLGeoRectangle> CREATOR = new Parcelable.Creator<GraphQLGeoRectangle>() {
    @Override
    public final GraphQLGeoRectangle createFromParcel(Parcel parcel) {
      return new GraphQLGeoRectangle(parcel);
    }

    @Override
    public final GraphQLGeoRectangle[] newArray(int size) {
      return new GraphQLGeoRectangle[size];
    }
  };

  public double getNorth() {
    return north;
  }

  public double getSouth() {
    return south;
  }

  public double getWest() {
    return west;
  }

  public double getEast() {
    return east;
  }

  /**
   * Returns the deserializer's static field map, so every rectangle shares that one map instead of
   * building its own.
   */
  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLGeoRectangleDeserializer.jsonFields;
  }

  /**
   * Visits this model and, when the visitor asks for it, its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel's answer decides whether children would be walked, but afterVisitModel runs
    // whether it returns true or false.
    if (visitor.visitModel(this)) {
      // No child models.
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Object.clone makes a field-by-field copy, which works because the class is Cloneable; with
   * only primitive doubles the copy shares no state with this rectangle.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
