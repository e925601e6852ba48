/*
 * Holds one edge of the additional suggested post ad items connection, a single nullable node of
 * type GraphQLStorySetItem. That field moves through four paths: Jackson JSON via the annotated
 * deserializer and serializer, Android Parcel via CREATOR and writeToParcel, FlatBuffer via
 * writeToFlatBuffer and initFromBuffer, and visitor traversal via accept. Each read path must take
 * the node from the same place its matching write path put it.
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
  using = GraphQLAdditionalSuggestedPostAdItemsEdgeDeserializer.class
)
@JsonSerialize(
  using = GraphQLAdditionalSuggestedPostAdItemsEdgeSerializer.class
)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLAdditionalSuggestedPostAdItemsEdge implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int cachedHashCode = 0;
  @JsonProperty("node")
  @Nullable
  private GraphQLStorySetItem node;

  /**
   * This rebuilds edges from a Parcel through the package-private Parcel constructor. The
   * raw-typed overrides delegate to fromParcel and newEdgeArray.
   */
  public static final Parcelable.Creator<GraphQLAdditionalSuggestedPostAdItemsEdge> CREATOR = new Parcelable.Creator() {
    public GraphQLAdditionalSuggestedPostAdItemsEdge fromParcel(Parcel source) {
      return new GraphQLAdditionalSuggestedPostAdItemsEdge(source);
    }

    public GraphQLAdditionalSuggestedPostAdItemsEdge[] newEdgeArray(int size) {
      return new GraphQLAdditionalSuggestedPostAdItemsEdge[size];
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
  public GraphQLStorySetItem getNode() {
    return this.node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared, unmodifiable map, which holds the single entry node for
    // every instance.
    return GraphQLAdditionalSuggestedPostAdItemsEdgeDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.AdditionalSuggestedPostAdItemsEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is visited only if visitModel returns true. afterVisitModel runs either way, so
    // each visitModel call is matched by exactly one afterVisitModel.
    if (visitor.visitModel(this)) {
      if (this.getNode() != null) {
        this.getNode().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLAdditionalSuggestedPostAdItemsEdge() {
    this.node = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies shallowly, so the clone and the original share one node instance.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public void initFromBuffer(ByteBuffer buffer, int offset) {
    // Reads slot 0 of the table at offset, which is where writeToFlatBuffer stores the node.
    this.node = FlatBuffer.getModel(buffer, offset, 0, GraphQLStorySetItem.class);
  }

  public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The node's offset is created before the one-slot table is opened and is then placed in slot
    // 0. endObject returns this edge's table offset.
    int offset_node = flatBufferBuilder.createFlattenable(this.node);
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, offset_node);
    return flatBufferBuilder.endObject();
  }

  GraphQLAdditionalSuggestedPostAdItemsEdge(Parcel pc) {
    // Reads the node with GraphQLStorySetItem's class loader, mirroring the single writeParcelable
    // call in writeToParcel.
    this.node = (GraphQLStorySetItem)pc.readParcelable(GraphQLStorySetItem.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.node, flags);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written to the Parcel, so no content flags are reported.
    return 0;
  }

  // Rethrows the given throwable unchanged, even if it is a checked exception.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
