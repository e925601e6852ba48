/*
 * Abstract base for the aggregated-entities-at-range model: three ints and a list of sample
 * entities, which can arrive from JSON, a flatbuffer, a parcel or a builder and leave through the
 * matching writers. Each construction path sets all four fields, and the default and builder paths
 * turn a missing list into an empty one. Flatbuffer slots 0 to 3 and the parcel order of count,
 * length, offset and list must stay the same between each reader and its writer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLAggregatedEntitiesAtRange implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int flags = 0;


  @JsonProperty("count")
  private int count;

  @JsonGetter("count")
  public int getCount() {
    return this.count;
  }

  @JsonProperty("length")
  private int length;

  @JsonGetter("length")
  public int getLength() {
    return this.length;
  }

  @JsonProperty("offset")
  private int offset;

  @JsonGetter("offset")
  public int getOffset() {
    return this.offset;
  }

  @JsonProperty("sample_entities")
  @Nullable
  private ImmutableList<GraphQLEntity> sampleEntities;

  @JsonGetter("sample_entities")
  @Nullable
  public ImmutableList<GraphQLEntity> getSampleEntities() {
    return this.sampleEntities;
  }

  /**
   * Returns the map held in GraphQLAggregatedEntitiesAtRangeDeserializer.fieldMap itself, not a
   * copy.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLAggregatedEntitiesAtRangeDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.AggregatedEntitiesAtRange;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Sample entities are visited only when visitModel returns true, but afterVisitModel runs in
    // both cases.
    if (visitor.visitModel(this)) {
      if (getSampleEntities() != null) {
        for (GraphQLVisitableModel visitable : getSampleEntities()) {
          visitable.accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLAggregatedEntitiesAtRange() {
    this.count = 0;
    this.length = 0;
    this.offset = 0;
    sampleEntities = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the sampleEntities list; because
      // the class implements Cloneable, this call does not throw CloneNotSupportedException.
      return super.clone();
    } catch (Throwable e) {
      // sneakyThrow never returns; its RuntimeException return type only lets this line be written
      // as a throw.
      throw sneakyThrow(e);
    }
  }

  public void readFromBuffer(ByteBuffer bb, int position) {
    this.count = FlatBuffer.getInt(bb, position, 0, 0);
    this.length = FlatBuffer.getInt(bb, position, 1, 0);
    this.offset = FlatBuffer.getInt(bb, position, 2, 0);
    this.sampleEntities = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, position, 3, GraphQLEntity.class));
  }

  public int writeToBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Entity offsets are built before startObject, because a flatbuffer table cannot be open while
    // nested objects are being created.
    int[] sampleEntitiesOffsets = flatBufferBuilder.createModelOffsets(sampleEntities);
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addInt(0, count, 0);
    flatBufferBuilder.addInt(1, length, 0);
    flatBufferBuilder.addInt(2, offset, 0);
    flatBufferBuilder.addReferences(3, sampleEntitiesOffsets);
    return flatBufferBuilder.endObject();
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeInt(length);
    parcel.writeInt(offset);
    // writeList stores the entities last, and the parcel constructor reads them back with
    // readArrayList from that same position.
    parcel.writeList(sampleEntities);
  }


  public static final Parcelable.Creator<GraphQLAggregatedEntitiesAtRange> CREATOR = new GeneratedGraphQLAggregatedEntitiesAtRange$1();
  protected GeneratedGraphQLAggregatedEntitiesAtRange(Parcel parcel) {
    this.count = parcel.readInt();
    this.length = parcel.readInt();
    this.offset = parcel.readInt();
    // GraphQLEntity's class loader is passed so the entity classes in the list can be loaded when
    // they are read back.
    this.sampleEntities = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLEntity.class.getClassLoader()));
  }

  protected GeneratedGraphQLAggregatedEntitiesAtRange(GeneratedGraphQLAggregatedEntitiesAtRange$Builder builder) {
    this.count = builder.count;
    this.length = builder.length;
    this.offset = builder.offset;
    // A null list from the builder becomes an empty one, matching what the default constructor
    // sets.
    if (builder.sampleEntities == null) {
      this.sampleEntities = ImmutableList.of();
    } else {
      this.sampleEntities = builder.sampleEntities;
    }
  }

  // Rethrows any throwable unchanged, without wrapping checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
