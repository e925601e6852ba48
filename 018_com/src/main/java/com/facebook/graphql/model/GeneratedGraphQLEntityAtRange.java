/*
 * Holds one nested entity plus an integer length and offset, read from JSON, a Parcel, a
 * FlatBuffer table or a builder and written out to the first three. The parcel constructor must
 * read in the order writeToParcel writes, and initFromBuffer must read the slots 0, 1 and 2 that
 * writeToFlatBuffer fills, so each pair has to change together. Visitors reach the nested entity
 * through accept.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLEntityAtRange implements
    Parcelable,
    com.facebook.flatbuffers.Flattenable,
    GraphQLVisitableModel,
    Cloneable {

  @JsonProperty("entity")
  @Nullable
  private GraphQLEntity entity;
  @JsonProperty("length")
  private int length;
  @JsonProperty("offset")
  private int offset;

  public static final Parcelable.Creator<GraphQLEntityAtRange> CREATOR = new GeneratedGraphQLEntityAtRange$1();

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Starts at zero and is never read here; the flags parameter of writeToParcel shadows it, so
   * that method passes the caller's value instead.
   */
  public int flags = 0;

  public GeneratedGraphQLEntityAtRange() {
    this.entity = null;
    this.length = 0;
    this.offset = 0;
  }

  @Override
  public Object clone() {
    Object clone = null;
    try {
      // Object.clone copies fields shallowly, so the clone shares the same GraphQLEntity instance
      // as the original.
      clone = super.clone();
    } catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so Object.clone does not throw here; sneakyThrow rethrows
      // the checked exception unwrapped and undeclared.
      throw sneakyThrow(e);
    }
    return clone;
  }

  @Nullable
  @JsonGetter("entity")
  public GraphQLEntity getEntity() {
    return this.entity;
  }

  @JsonGetter("length")
  public int getLength() {
    return this.length;
  }

  @JsonGetter("offset")
  public int getOffset() {
    return this.offset;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLEntityAtRangeDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.EntityAtRange;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A false return only skips descending into the entity, which is also skipped when null;
    // afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      if (this.getEntity() != null) {
        this.getEntity().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int bufferOffset) {
    // Slot 0 is a nested table reference; slots 1 and 2 are ints that read as 0 when absent,
    // matching the defaults given to addInt.
    this.entity = FlatBuffer.getModel(byteBuffer, bufferOffset, 0, GraphQLEntity.class);
    this.length = FlatBuffer.getInt(byteBuffer, bufferOffset, 1, 0);
    this.offset = FlatBuffer.getInt(byteBuffer, bufferOffset, 2, 0);
  }

  public int writeToFlatBuffer(FlatBufferBuilder builder) {
    // The entity table is built before startObject, since a FlatBuffer table cannot be built while
    // another is open; its offset then goes in slot 0.
    int entityOffset = builder.createFlattenable(this.entity);
    builder.startObject(3);
    builder.addReference(0, entityOffset);
    builder.addInt(1, this.length, 0);
    builder.addInt(2, this.offset, 0);
    return builder.endObject();
  }

  protected GeneratedGraphQLEntityAtRange(Parcel parcel) {
    this.entity = (GraphQLEntity) parcel.readParcelable(GraphQLEntity.class.getClassLoader());
    this.length = parcel.readInt();
    this.offset = parcel.readInt();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.entity, flags);
    parcel.writeInt(this.length);
    parcel.writeInt(this.offset);
  }

  protected GeneratedGraphQLEntityAtRange(GeneratedGraphQLEntityAtRange$Builder builder) {
    this.entity = builder.entity;
    this.length = builder.length;
    this.offset = builder.offset;
  }

  // rethrows the original exception without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
