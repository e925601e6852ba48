/*
 * Holds one edge of the additional Neko ad items connection, a single nullable node of type
 * GraphQLDigitalGoodFeedUnitItem. That one field moves through four paths: Jackson JSON through
 * the annotated deserializer and serializer, Android Parcel through CREATOR and writeToParcel,
 * FlatBuffer through writeToFlatBuffer and initFromBuffer, and visitor traversal through accept.
 * Each read path must take the node from the same place its matching write path put it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(
  using = GraphQLAdditionalNekoAdItemsEdgeDeserializer.class
)
@JsonSerialize(
  using = GraphQLAdditionalNekoAdItemsEdgeSerializer.class
)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLAdditionalNekoAdItemsEdge implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int cachedHashCode = 0;
  @JsonProperty("node")
  @Nullable
  private GraphQLDigitalGoodFeedUnitItem node;

  /**
   * This rebuilds edges from a Parcel by calling the package-private Parcel constructor. The
   * raw-typed overrides delegate to the typed helpers fromParcel and newEdgeArray.
   */
  public static final Parcelable.Creator<GraphQLAdditionalNekoAdItemsEdge> CREATOR = new Parcelable.Creator() {
    public GraphQLAdditionalNekoAdItemsEdge fromParcel(Parcel source) {
      return new GraphQLAdditionalNekoAdItemsEdge(source);
    }

    public GraphQLAdditionalNekoAdItemsEdge[] newEdgeArray(int size) {
      return new GraphQLAdditionalNekoAdItemsEdge[size];
    }

    @Override
    public Object[] newArray(int size) {
      return this.newEdgeArray(size);
    }

    @Override
    public Object createFromParcel(Parcel source) {
      return this.fromParcel(source);
    }
  };

  @Nullable
  @JsonGetter("node")
  public GraphQLDigitalGoodFeedUnitItem getNode() {
    return this.node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared, unmodifiable map, so every instance sees the same single
    // entry, node.
    return GraphQLAdditionalNekoAdItemsEdgeDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.AdditionalNekoAdItemsEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is visited only when visitModel returns true. afterVisitModel runs in both cases,
    // so each visitModel call is paired with exactly one afterVisitModel.
    if (visitor.visitModel(this)) {
      if (this.getNode() != null) {
        this.getNode().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLAdditionalNekoAdItemsEdge() {
    this.node = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same node instance as the
      // original.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public void initFromBuffer(ByteBuffer buffer, int offset) {
    // Reads slot 0 of the table at offset, which is the slot writeToFlatBuffer fills.
    this.node = FlatBuffer.getModel(buffer, offset, 0, GraphQLDigitalGoodFeedUnitItem.class);
  }

  public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The node is built first, and its offset is then stored in slot 0 of a one-slot table.
    // endObject returns the offset of this edge's table.
    int offset_node = flatBufferBuilder.createFlattenable(this.node);
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, offset_node);
    return flatBufferBuilder.endObject();
  }

  GraphQLAdditionalNekoAdItemsEdge(Parcel pc) {
    // Reads the node with its own class's loader. This must mirror the single writeParcelable call
    // in writeToParcel.
    this.node = (GraphQLDigitalGoodFeedUnitItem)pc.readParcelable(GraphQLDigitalGoodFeedUnitItem.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.node, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows the given throwable unchanged, even if it is a checked exception.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
