/*
 * Holds a rectangle as four double edges, set from JSON, from zero defaults or from a Parcel, and
 * walks them with a GraphQLModelVisitor through enterModel, visitField and exitModel. The Parcel
 * layout is four doubles in east, north, south, west order, read back in the same order. Nothing
 * here checks how the edges relate, such as north against south.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;

public abstract class GeneratedGraphQLGeoRectangle implements
  Parcelable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("east")
  public final double east;

  @JsonProperty("north")
  public final double north;

  @JsonProperty("south")
  public final double south;

  @JsonProperty("west")
  public final double west;

  public @Nonnull
  Map<String, FbJsonField> getJsonFields() {
    return GraphQLGeoRectangleDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.GeoRectangle;
  }

  /**
   * exitModel runs whether or not enterModel returned true, so a visitor sees an exit even when
   * all four fields are skipped.
   */
  public void visit(GraphQLModelVisitor visitor) {
    if (visitor.enterModel(this)) {
      visitor.visitField("east", "east", east, this);
      visitor.visitField("north", "north", north, this);
      visitor.visitField("south", "south", south, this);
      visitor.visitField("west", "west", west, this);
    }
    visitor.exitModel(this);
  }

  /**
   * With all four edges at 0, east minus west and north minus south are both 0.
   */
  public GeneratedGraphQLGeoRectangle() {
    this.east = 0;
    this.north = 0;
    this.south = 0;
    this.west = 0;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw GeneratedGraphQLGeoRectangle.<RuntimeException>sneakyThrow(e);
    }
  }

  // Rethrows the given throwable unchanged, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  public int describeContents() {
    // Returns 0 because none of the written values is a file descriptor.
    return 0;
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
    // The read order must stay east, north, south, west to match writeToParcel; swapping two reads
    // yields wrong coordinates with no error.
    this.east = in.readDouble();
    this.north = in.readDouble();
    this.south = in.readDouble();
    this.west = in.readDouble();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(this.east);
    dest.writeDouble(this.north);
    dest.writeDouble(this.south);
    dest.writeDouble(this.west);
  }
}
