/*
 * Holds four double bounds named east, north, south and west, and converts them between JSON
 * through Jackson annotations and a shared deserializer field map, a FlatBuffer table, and an
 * Android Parcel. FlatBuffer reads and writes use slots 0 to 3 in the same order, with 0.0 as the
 * default on both sides. The Parcel constructor reads the doubles in the order writeToParcel
 * writes them. The class is abstract, and CREATOR builds the concrete GraphQLGeoRectangle.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;

public abstract class GeneratedGraphQLGeoRectangle implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  public int cachedOffset = 0;

  // offset 0
  @JsonProperty("east")
  private double east;
  // offset 1
  @JsonProperty("north")
  private double north;
  // offset 2
  @JsonProperty("south")
  private double south;
  // offset 3
  @JsonProperty("west")
  private double west;

  @JsonGetter("east")
  public double getEast() {
    return east;
  }

  @JsonGetter("north")
  public double getNorth() {
    return north;
  }

  @JsonGetter("south")
  public double getSouth() {
    return south;
  }

  @JsonGetter("west")
  public double getWest() {
    return west;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLGeoRectangleDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // There are no nested models, so the result of visitModel is not used and the visit ends at
    // once.
    modelVisitor.visitModel(this);
    modelVisitor.endVisitModel(this);
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.GeoRectangle;
  }

  public GeneratedGraphQLGeoRectangle() {
    // The bounds start at 0.0, the same value used as the FlatBuffer default, so a fresh object
    // and one read from a table with no stored bounds agree.
    this.east = 0.0;
    this.north = 0.0;
    this.south = 0.0;
    this.west = 0.0;
  }

  @Override
  public Object clone() {
    try {
      // A shallow copy copies everything here, since every field is a primitive double.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  public void readFromBuffer(ByteBuffer _bb, int _offset) {
    // The last argument is the value returned when the slot is absent, so a bound of 0.0 that the
    // writer left out reads back as 0.0.
    this.east = FlatBuffer.getDouble(_bb, _offset, 0, 0.0);
    this.north = FlatBuffer.getDouble(_bb, _offset, 1, 0.0);
    this.south = FlatBuffer.getDouble(_bb, _offset, 2, 0.0);
    this.west = FlatBuffer.getDouble(_bb, _offset, 3, 0.0);
  }

  public int writeToBuilder(FlatBufferBuilder _builder) {
    // The 4 is the slot count and must grow if a field is added; no child objects exist, so
    // nothing is built before the table opens.
    _builder.startObject(4);
    _builder.addDouble(0, east, 0.0);
    _builder.addDouble(1, north, 0.0);
    _builder.addDouble(2, south, 0.0);
    _builder.addDouble(3, west, 0.0);
    return _builder.endObject();
  }

  public static final Parcelable.Creator<GraphQLGeoRectangle> CREATOR = new Parcelable.Creator<GraphQLGeoRectangle>() {
    @Override
    public GraphQLGeoRectangle createFromParcel(Parcel source) {
      return new GraphQLGeoRectangle(source);
    }

    @Override
    public GraphQLGeoRectangle[] newArray(int size) {
      return new GraphQLGeoRectangle[size];
    }
  };

  protected GeneratedGraphQLGeoRectangle(Parcel in) {
    // These are four untagged doubles, so changing the order here or in writeToParcel would
    // silently swap bounds, for example east with north.
    this.east = in.readDouble();

    this.north = in.readDouble();

    this.south = in.readDouble();

    this.west = in.readDouble();

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    dest.writeDouble(this.east);

    dest.writeDouble(this.north);

    dest.writeDouble(this.south);

    dest.writeDouble(this.west);

  }

  // Rethrows the given throwable unchanged, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
