/*
 * One edge of a friends connection: it holds a pagination cursor string and a GraphQLUser node,
 * and moves them between JSON, Android Parcels and FlatBuffers. JSON goes through the annotated
 * deserializer and serializer, which reach the private fields by name. FlatBuffer slot 0 is the
 * cursor and slot 1 is the node, for both initFromBuffer and pack. The Parcel constructor reads
 * the cursor and then the node, the same order writeToParcel writes them. accept lets a visitor
 * descend into the node.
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

@JsonDeserialize(using = GraphQLFriendsEdgeDeserializer.class)
@JsonSerialize(using = GraphQLFriendsEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLFriendsEdge implements
    Parcelable,
    Flattenable,
    GraphQLVisitableModel,
    Cloneable
{
// Parcelable implementation

  public static final Parcelable.Creator<GraphQLFriendsEdge> CREATOR =
      new com.facebook.graphql.model.GraphQLFriendsEdgeCreator();

  public int flags = 0;


  @JsonGetter("cursor")
  @Nullable
  public String getCursor() {
    return this.cursor;
  }

  @JsonGetter("node")
  @Nullable
  public GraphQLUser getNode() {
    return this.node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared unmodifiable static table, not a copy for this instance.
    return GraphQLFriendsEdgeDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FriendsEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The visitor's return value decides only whether the node is visited. afterVisitModel runs in
    // both cases, so each visitModel call is paired with an afterVisitModel call.
    boolean continueVisit = visitor.visitModel(this);
    if (continueVisit) {
      if (getNode() != null) {
        getNode().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  @JsonProperty("cursor")
  @Nullable
  private String cursor;
  @JsonProperty("node")
  @Nullable
  private com.facebook.graphql.model.GraphQLUser node;
  public GraphQLFriendsEdge() {
    // Both fields start null, so a fresh edge serializes with a null cursor and a null node.
    cursor = null;
    node = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same GraphQLUser node instance.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable as is, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable passes through unchanged. A checked
    // exception escapes without being wrapped or declared, and the RuntimeException return type
    // lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

	public void initFromBuffer(ByteBuffer bb, int x) {
    // x is the position of this edge's table in bb. Slot 0 is read as a string and slot 1 is read
    // as a GraphQLUser model.
    cursor = FlatBuffer.getString(bb, x, 0);
    node = FlatBuffer.getModel(bb, x, 1, com.facebook.graphql.model.GraphQLUser.class);
  }
  
  public int pack(com.facebook.flatbuffers.FlatBufferBuilder fbb) {
    // FlatBuffers cannot build a nested object while a table is open, so the node is written first
    // and only its offset goes into slot 1.
    int node_ = fbb.createFlattenable(node);
  
    // 2 is the slot count, and it must cover the indices 0 and 1 that follow.
    fbb.startObject(2);
    fbb.addString(0, cursor);
    fbb.addReference(1, node_);
    
    return fbb.endObject();
  }
  
// Parcelable interface implementation

  GraphQLFriendsEdge(final Parcel source) {
    // The read order must match writeToParcel exactly, because a Parcel is read in sequence.
    cursor = source.readString();
    node = (com.facebook.graphql.model.GraphQLUser) source.readParcelable(com.facebook.graphql.model.GraphQLUser.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(cursor);
    dest.writeParcelable(node, flags);
  }

// End Parcelable
}
