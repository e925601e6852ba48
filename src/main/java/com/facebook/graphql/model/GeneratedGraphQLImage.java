/*
 * Holds an image's height, width, scale, name and URI string. It moves these values between JSON
 * through Jackson, a five-slot FlatBuffer table, an Android Parcel and the image builder. Unlike
 * the feed units, the fields are public, so code can change them directly; the getters only read
 * them. There are no child models, so accept only calls the visitor before and after.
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLImage
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * A primitive, so it is 0 rather than null when unset, and an absent FlatBuffer slot reads back
   * as 0.
   */
  @JsonProperty("height")
  public int height;
  @JsonProperty("name")
  @Nullable
  public String name;
  @JsonProperty("scale")
  public double scale;
  @JsonProperty("uri")
  @Nullable
  public String uriString;
  @JsonProperty("width")
  public int width;

  @JsonGetter("height")
  public int getHeight() {
    return this.height;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  @JsonGetter("scale")
  public double getScale() {
    return this.scale;
  }

  @Nullable
  @JsonGetter("uri")
  public String getUriString() {
    return this.uriString;
  }

  @JsonGetter("width")
  public int getWidth() {
    return this.width;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns jsonFieldMap, the deserializer's static map, shared by every instance.
    return GraphQLImageDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    // The value is fixed for the class: it returns Image whatever the field values are.
    return GraphQLObjectType.ObjectType.Image;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // With no child models there is nothing to descend into, so the result of visitModel is not
    // used.
    modelVisitor.visitModel(this);
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLImage() {
    // These zero values equal the defaults that pack and loadFromBuffer use, so a blank image
    // comes back unchanged from a buffer.
    this.height = 0;
    this.name = null;
    this.scale = 0.0;
    this.uriString = null;
    this.width = 0;
  }

  @Override
  public Object clone() {
    try {
      // A shallow copy, but every field is a primitive or an immutable String, so the clone shares
      // no mutable state with this model.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 4 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // The last argument is the value returned when the slot is absent. For example, a height
    // packed as 0 with default 0 may be left out of the buffer and still reads back as 0.
    this.height = FlatBuffer.getInt(customBuffer, customOffset, 0, 0);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 1);
    this.scale = FlatBuffer.getDouble(customBuffer, customOffset, 2, 0.0);
    this.uriString = FlatBuffer.getString(customBuffer, customOffset, 3);
    this.width = FlatBuffer.getInt(customBuffer, customOffset, 4, 0);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Five slots, 0 to 4. Nothing is created before startObject because the image has no child
    // tables.
    flatBufferBuilder.startObject(5);
    flatBufferBuilder.addInt(0, this.height, 0);
    flatBufferBuilder.addString(1, this.name);
    // The default 0.0 must equal the 0.0 that loadFromBuffer passes, or a scale left out of the
    // buffer would read back as a different value.
    flatBufferBuilder.addDouble(2, this.scale, 0.0);
    flatBufferBuilder.addString(3, this.uriString);
    flatBufferBuilder.addInt(4, this.width, 0);
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLImage(Parcel parcel) {
    // Values are read with the same types and in the same order as they are written; reading
    // height with any other method would shift every field after it.
    this.height = parcel.readInt();
    this.name = parcel.readString();
    this.scale = parcel.readDouble();
    this.uriString = parcel.readString();
    this.width = parcel.readInt();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.height);
    parcel.writeString(this.name);
    parcel.writeDouble(this.scale);
    parcel.writeString(this.uriString);
    parcel.writeInt(this.width);
  }

  /**
   * Android looks up this static field to unmarshal images; it makes GraphQLImage instances.
   */
  public static final Parcelable.Creator<GraphQLImage> CREATOR = new GeneratedGraphQLImage$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLImage(GeneratedGraphQLImage$Builder builder) {
    // The values are copied straight across, so the builder's height, scale and width must hold
    // types these fields accept.
    this.height = builder.height;
    this.name = builder.name;
    this.scale = builder.scale;
    this.uriString = builder.uriString;
    this.width = builder.width;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Type erasure leaves this cast unchecked, so the original exception is thrown unchanged.
    throw (T) thrown;
  }
}
