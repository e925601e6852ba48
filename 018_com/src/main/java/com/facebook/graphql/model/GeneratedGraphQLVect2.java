/*
 * Holds a pair of doubles, x and y, and converts it between JSON through Jackson annotations,
 * FlatBuffers through readFromBuffer and writeToBuilder, and Android Parcels; it can also be
 * filled from a builder. Both coordinates default to 0.0. The model has no nested models, so
 * visiting it is just the before and after calls.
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

/**
 * Represents a 2D vector of doubles with an x and y component.
 */
public abstract class GeneratedGraphQLVect2 implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator <GraphQLVect2> CREATOR = new GeneratedGraphQLVect2$1();

  public int flags = 0;
  @JsonProperty("x")
  private double x;
  @JsonProperty("y")
  private double y;

  @JsonGetter("x")
  public double getX() {
    return x;
  }
  @JsonGetter("y")
  public double getY() {
    return y;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLVect2Deserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Vect2;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // The return value of visitModel is ignored because there are no children to skip.
    modelVisitor.visitModel(this);
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLVect2() {
    this.x = 0.0;
    this.y = 0.0;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public void readFromBuffer(ByteBuffer byteBuffer, int offset) {
    // A slot missing from the buffer reads back as 0.0, the same default the constructor uses.
    this.x = FlatBuffer.getDouble(byteBuffer, offset, 0, 0.0);
    this.y = FlatBuffer.getDouble(byteBuffer, offset, 1, 0.0);
  }

  public int writeToBuilder(FlatBufferBuilder builder) {
    builder.startObject(2);
    // With a default of 0.0, FlatBufferBuilder may leave out a coordinate equal to 0.0;
    // readFromBuffer then restores it from the same default, so x = 0.0, y = 2.5 round-trips as
    // written.
    builder.addDouble(0, this.x, 0.0);
    builder.addDouble(1, this.y, 0.0);
    return builder.endObject();
  }

  protected GeneratedGraphQLVect2(Parcel p) {
    // Reads x then y, the same order writeToParcel writes them.
    this.x = p.readDouble();
    this.y = p.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeDouble(this.x);
    out.writeDouble(this.y);
  }

  protected GeneratedGraphQLVect2(GeneratedGraphQLVect2$Builder builder) {
    this.x = builder.xValue;
    this.y = builder.yValue;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
