/*
 * Holds one member edge (an admin flag and a user node) and carries it through Jackson JSON, an
 * Android Parcel, a flatbuffer table and a visitor walk. The flag is stored as a byte, 1 for true
 * and 0 for false, in both the parcel and the flatbuffer forms. flatten and initFromBuffer share
 * slots 0 and 1, and writeToParcel and the Parcel constructor share a field order, so each pair
 * must change together.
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

@JsonDeserialize(using = GraphQLGroupMembersEdgeDeserializer.class)
@JsonSerialize(using = GraphQLGroupMembersEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLGroupMembersEdge implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int cachedOffset;
  @JsonProperty("is_group_admin")
  private boolean isGroupAdmin;
  @JsonProperty("node")
  @Nullable
  private GraphQLUser node;
  /**
   * Android finds this field by name; the overrides forward to newEdge and newEdgeArray.
   */
  public static final Parcelable.Creator<GraphQLGroupMembersEdge> CREATOR = new Parcelable.Creator<GraphQLGroupMembersEdge>() {
    public GraphQLGroupMembersEdge newEdge(Parcel source) {
      return new GraphQLGroupMembersEdge(source);
    }

    public GraphQLGroupMembersEdge[] newEdgeArray(int size) {
      return new GraphQLGroupMembersEdge[size];
    }

    @Override
    public GraphQLGroupMembersEdge createFromParcel(Parcel source) {
      return this.newEdge(source);
    }

    @Override
    public GraphQLGroupMembersEdge[] newArray(int size) {
      return this.newEdgeArray(size);
    }
  };

  @JsonGetter("is_group_admin")
  public boolean getIsGroupAdmin() {
    return this.isGroupAdmin;
  }

  @JsonGetter("node")
  @Nullable
  public GraphQLUser getNode() {
    return this.node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared static map, the same object for every instance.
    return GraphQLGroupMembersEdgeDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.GroupMembersEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // The node is visited only when visitModel returns true and a node is present; afterVisitModel
    // runs in either case.
    if (modelVisitor.visitModel(this) && this.getNode() != null) {
      this.getNode().accept(modelVisitor);
    }

    modelVisitor.afterVisitModel(this);
  }

  public GraphQLGroupMembersEdge() {
    this.cachedOffset = 0;
    this.isGroupAdmin = false;
    this.node = null;
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow, so the clone shares the same user node object.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public void initFromBuffer(ByteBuffer buffer, int offset) {
    // Only a byte equal to 1 reads as true: 0, any other value, or an absent slot (default 0)
    // gives false.
    this.isGroupAdmin = FlatBuffer.getByte(buffer, offset, 0, (byte)0) == 1;
    this.node = FlatBuffer.getModel(buffer, offset, 1, GraphQLUser.class);
  }

  public int flatten(FlatBufferBuilder flatBufferBuilder) {
    // The node's offset is made before startObject because a nested table cannot be built while
    // this one is open.
    int offset_node = flatBufferBuilder.createFlattenable(this.node);
    flatBufferBuilder.startObject(2);
    // Writes 1 or 0 with default 0, matching the comparison with 1 in initFromBuffer.
    flatBufferBuilder.addByte(0, (byte)(this.isGroupAdmin ? 1 : 0), 0);
    flatBufferBuilder.addReference(1, offset_node);
    return flatBufferBuilder.endObject();
  }

  GraphQLGroupMembersEdge(Parcel parcel) {
    // As in the flatbuffer path, only a byte of 1 becomes true; the read order must match
    // writeToParcel.
    this.isGroupAdmin = parcel.readByte() == 1;
    this.node = (GraphQLUser)parcel.readParcelable(GraphQLUser.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The flag goes first and the node second; the Parcel constructor reads them back in that
    // order.
    parcel.writeByte((byte)(this.isGroupAdmin ? 1 : 0));
    parcel.writeParcelable(this.node, flags);
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
