/*
 * Holds a latitude and longitude bounding box as four doubles (east, north, south and west) and
 * moves them through a Parcel, a GraphQL visitor walk and JSON. The parcel constructor reads the
 * four doubles in the same order that writeToParcel writes them. That order is the only thing
 * telling them apart in the parcel, since all four have the same type. For JSON field lookup,
 * getJsonFields returns the field table held by the paired deserializer.
 */
package com.facebook.messaging.locationshare.graphql;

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

/**
 * A geographic rectangle given by its four edge coordinates. The code applies no ordering rule
 * between north and south or between east and west.
 */
@JsonSerialize(using = BasicNearbyQueryFragmentsModels_MsgNearbyGeoRectangleModelSerializer.class)
@JsonDeserialize(using = BasicNearbyQueryFragmentsModels_MsgNearbyGeoRectangleModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static field by its name. Unparcelling goes through the protected
   * constructor.
   */
  public static final Parcelable.Creator<BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel> CREATOR = new Parcelable.Creator<BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel>() {
    @Override
    public BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel createFromParcel(Parcel parcel) {
      return new BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel(parcel);
    }

    @Override
    public BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel[] newArray(int size) {
      return new BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel[size];
    }
  };
  /**
   * Primitive fields default to 0.0, so an edge that was never set reads as 0.0 rather than null.
   */
  @JsonProperty("east")
  double east;
  @JsonProperty("north")
  double north;
  @JsonProperty("south")
  double south;
  @JsonProperty("west")
  double west;

  public BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel() {
  }

  public double getEast() {
    return east;
  }

  public double getNorth() {
    return north;
  }

  public double getSouth() {
    return south;
  }

  public double getWest() {
    return west;
  }

  protected BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel(Parcel parcel) {
    // The read order east, north, south, west must match writeToParcel exactly. If the first two
    // were swapped, an east of 13.4 and a north of 52.5 would come back as east 52.5 and north
    // 13.4, with no error.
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
    // Four doubles of 8 bytes each give 32 bytes. Adding or reordering fields here needs the same
    // change in the parcel constructor.
    parcel.writeDouble(east);
    parcel.writeDouble(north);
    parcel.writeDouble(south);
    parcel.writeDouble(west);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy fully duplicates this model, because all of its fields are primitives.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return BasicNearbyQueryFragmentsModels_MsgNearbyGeoRectangleModelDeserializer.FIELD_MAP;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits the four edges in the same order as the parcel, but only when visitModel returns
    // true. afterVisitModel is always called.
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("east", "east", east, this);
      visitor.visitDoubleField("north", "north", north, this);
      visitor.visitDoubleField("south", "south", south, this);
      visitor.visitDoubleField("west", "west", west, this);
    }
    visitor.afterVisitModel(this);
  }
}
