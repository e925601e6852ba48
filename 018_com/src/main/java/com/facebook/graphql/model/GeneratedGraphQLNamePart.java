/*
 * Holds one part of a name as a length, an offset and a structured-part enum, and moves those
 * three values between JSON, a flat buffer and an Android Parcel. JSON binding goes through the
 * annotated fields and getters. initFromBuffer reads slots 0 to 2 of a flat buffer table, and pack
 * writes the same three slots. writeToParcel writes length, offset and part in the order the
 * Parcel constructor reads them back, and CREATOR builds GraphQLNamePart instances from a parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * THIS IS A GENERATED ENTITY ABSTRACT BASE CLASS!
 */
public abstract class GeneratedGraphQLNamePart implements Parcelable, Flattenable,
    GraphQLVisitableModel, Cloneable {

  @JsonGetter("length")
  public int getLength() {
    return this.length;
  }

  @JsonGetter("offset")
  public int getOffset() {
    return this.offset;
  }

  @JsonGetter("part")
  public GraphQLStructuredNamePart getPart() {
    return this.part;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, so every instance hands back the same map
    // object.
    return GraphQLNamePartDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.NamePart;
  }
  @Override
  public int describeContents() {
    return 0;
  }

  @JsonProperty("length")
  private int length;
  @JsonProperty("offset")
  private int offset;
  @JsonProperty("part")
  private GraphQLStructuredNamePart part;
  public int flags = 0;

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A name part has no child models, so visitModel's result is ignored and afterVisitModel
    // follows it directly.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLNamePart() {
    // Zero and the unset enum value are the defaults when nothing has been parsed or read.
    this.length = 0;
    this.offset = 0;
    this.part = GraphQLStructuredNamePart.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  /**
   * The builder holds the part as its GraphQL name; it becomes the enum value here.
   */
  protected GeneratedGraphQLNamePart(GeneratedGraphQLNamePart$Builder builder) {
    this.length = builder.length;
    this.offset = builder.offset;
    this.part = GraphQLStructuredNamePart.fromString(builder.part);
  }

  @Override
  public Object clone() {
    try {
      // The class implements Cloneable, so Object.clone copies the two ints and the enum reference
      // field by field.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // The explicit type argument lets a checked exception be thrown as if unchecked; sneakyThrow
      // always throws, so its return value is never used.
      throw GeneratedGraphQLNamePart.<RuntimeException>sneakyThrow(e);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public void initFromBuffer(ByteBuffer buffer, int position) {
    // Slot 0 is length, 1 is offset and 2 is part; these indices must match the ones pack writes,
    // or fields would be swapped on a round trip.
    this.length = FlatBuffer.getInt(buffer, position, 0, 0);
    this.offset = FlatBuffer.getInt(buffer, position, 1, 0);
    this.part = FlatBuffer.getEnum(buffer, position, 2, GraphQLStructuredNamePart.class);
  }

  /**
   * Writes this model's fields into the builder and returns the offset of the finished object.
   */
  public int pack(FlatBufferBuilder builder) {
    // Three slots are reserved to match the three indices initFromBuffer reads; all fields are
    // scalars, so nothing has to be built before the table opens.
    builder.startObject(3);
    builder.addInt(0, this.length, 0);
    builder.addInt(1, this.offset, 0);
    builder.addEnum(2, this.part);
    return builder.endObject();
  }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here (length, offset, then part as a Serializable enum) must match the Parcel
    // constructor exactly.
    dest.writeInt(this.length);
    dest.writeInt(this.offset);
    dest.writeSerializable(this.part);
  }

  protected GeneratedGraphQLNamePart(Parcel in) {
    this.length = in.readInt();
    this.offset = in.readInt();
    this.part = (GraphQLStructuredNamePart) in.readSerializable();
  }

  /**
   * Android finds this static CREATOR to rebuild instances, and it delegates to the concrete
   * class's Parcel constructor.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<GraphQLNamePart> CREATOR = new Parcelable.Creator<GraphQLNamePart>() {
    @Override
    public GraphQLNamePart createFromParcel(Parcel source) {
      return new GraphQLNamePart(source);
    }

    @Override
    public GraphQLNamePart[] newArray(int size) {
      return new GraphQLNamePart[size];
    }
  };
}
