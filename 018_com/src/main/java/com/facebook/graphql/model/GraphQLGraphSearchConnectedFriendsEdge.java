/*
 * Wraps a single GraphQLUser node and moves it between JSON, FlatBuffers, Android parcels and
 * visitor traversal. readFromBuffer and writeToBuilder both use slot 0 for the node. The Parcel
 * constructor reads back exactly the one parcelable that writeToParcel writes. accept passes the
 * visitor on to the node when there is one.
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

@JsonSerialize(using = GraphQLGraphSearchConnectedFriendsEdgeSerializer.class)
@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLGraphSearchConnectedFriendsEdgeDeserializer.class)
@AutoGenJsonSerializer
public final class GraphQLGraphSearchConnectedFriendsEdge implements
    Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  /**
   * The field is null in a new instance and may stay null after reading any of the formats.
   */
  @JsonProperty("node")
  @Nullable
  private GraphQLUser node;

  @JsonGetter("node")
  @Nullable
  public GraphQLUser getNode() {
    return node;
  }

  public int cachedOffset = 0;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared static table itself; touching it loads and registers that
    // deserializer.
    return GraphQLGraphSearchConnectedFriendsEdgeDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.GraphSearchConnectedFriendsEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the node is not visited, and a null node is skipped;
    // afterVisitModel runs in every case.
    if (visitor.visitModel(this)) {
      if (this.getNode() != null) {
        this.getNode().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLGraphSearchConnectedFriendsEdge() {
    // Unlike the connection's edge list, which starts empty, the node starts as null.
    this.node = null;
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow, so the clone and the original refer to the same GraphQLUser.
      return super.clone();
    } catch (Throwable thrown) {
      // Because the class implements Cloneable, super.clone should not throw; anything caught is
      // rethrown without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  public void readFromBuffer(ByteBuffer buffer, int offset) {
    // Reads the user table referenced from slot 0.
    this.node = FlatBuffer.getModel(buffer, offset, 0, GraphQLUser.class);
  }

  public int writeToBuilder(FlatBufferBuilder builder) {
    // The node's offset must exist before startObject opens this table.
    int nodeOffset = builder.createFlattenable(this.node);
    // Reserves one slot, which matches index 0 in readFromBuffer.
    builder.startObject(1);
    builder.addReference(0, nodeOffset);
    // The returned offset is what the connection's edge list refers to.
    return builder.endObject();
  }

  GraphQLGraphSearchConnectedFriendsEdge(Parcel src) {
    // GraphQLUser's loader is passed so that the user object can be rebuilt; the cast assumes a
    // GraphQLUser was written.
    this.node = (GraphQLUser) src.readParcelable(GraphQLUser.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags are passed on unchanged to the node's own writeToParcel.
    dest.writeParcelable(this.node, flags);
  }

  /**
   * Android's Parcel machinery finds CREATOR by name. Both overrides call the named helper methods
   * above them.
   */
  public static final Parcelable.Creator<GraphQLGraphSearchConnectedFriendsEdge> CREATOR = new Parcelable.Creator<GraphQLGraphSearchConnectedFriendsEdge>() {
    public GraphQLGraphSearchConnectedFriendsEdge readEdge(Parcel parcel) {
      return new GraphQLGraphSearchConnectedFriendsEdge(parcel);
    }
    public GraphQLGraphSearchConnectedFriendsEdge[] createEdgeArray(int size) {
      return new GraphQLGraphSearchConnectedFriendsEdge[size];
    }
    @Override
    public GraphQLGraphSearchConnectedFriendsEdge createFromParcel(Parcel source) { return readEdge(source); }
    @Override
    public GraphQLGraphSearchConnectedFriendsEdge[] newArray(int size) { return createEdgeArray(size); }
  };

  // Rethrows any throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Declaring a RuntimeException return type lets callers use throw sneakyThrow(...) where a
    // value must be returned or thrown.
    throw (T) thrown;
  }
}
