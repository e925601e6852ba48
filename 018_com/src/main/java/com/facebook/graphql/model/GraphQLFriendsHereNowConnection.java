/*
 * A connection that holds only a list of GraphQLUser nodes, with conversions for JSON, Android
 * Parcels and FlatBuffers. FlatBuffer slot 0 holds the list as a vector of user offsets, and
 * initFromBuffer reads back the same slot that pack writes. The Parcel constructor reads back the
 * list that writeToParcel writes with writeList. accept walks each user after the visitor agrees
 * to enter this connection. getJsonFields returns the deserializer's shared static table.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLFriendsHereNowConnectionDeserializer.class)
@JsonSerialize(using = GraphQLFriendsHereNowConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLFriendsHereNowConnection implements
    Parcelable,
    Flattenable,
    GraphQLVisitableModel,
    Cloneable
{
// Parcelable implementation

  public static final Parcelable.Creator<GraphQLFriendsHereNowConnection> CREATOR =
      new com.facebook.graphql.model.GraphQLFriendsHereNowConnectionCreator();

  public int flags = 0;


  @JsonGetter("nodes")
  @Nullable
  public ImmutableList<GraphQLUser> getNodes() {
    return this.nodes;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLFriendsHereNowConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FriendsHereNowConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    boolean continueVisit = visitor.visitModel(this);
    // afterVisitModel runs even when visitModel declines, which keeps the calls paired.
    if (continueVisit) {
      // nodes is declared nullable and can be replaced by deserialization, so the check stays even
      // though the constructor sets an empty list.
      if (getNodes() != null) {
        for (com.facebook.graphql.visitor.GraphQLVisitableModel _edge : getNodes()) {
          _edge.accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<com.facebook.graphql.model.GraphQLUser> nodes;
  public GraphQLFriendsHereNowConnection() {
    // Starting from an empty list instead of null means a fresh instance visits, packs and parcels
    // as zero users.
    nodes = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // The clone shares the same immutable nodes list.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable as is, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

	public void initFromBuffer(ByteBuffer bb, int x) {
    // The list read from the buffer is converted to an ImmutableList to fit the field's type.
    nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, x, 0, com.facebook.graphql.model.GraphQLUser.class));
  }
  
  public int pack(com.facebook.flatbuffers.FlatBufferBuilder fbb) {
    // Each user's offset must exist before the table opens, because nested objects cannot be built
    // inside an open table.
    int[] nodes_ = fbb.createModelOffsets(nodes);
  
    fbb.startObject(1);
    // Slot 0 stores the offsets as one vector, in the list's order.
    fbb.addReferences(0, nodes_);
    
    return fbb.endObject();
  }
  
// Parcelable interface implementation

  GraphQLFriendsHereNowConnection(final Parcel source) {
    // The GraphQLUser class loader lets readArrayList rebuild the parcelled users.
    nodes = ImmutableListHelper.toImmutableList(source.readArrayList(com.facebook.graphql.model.GraphQLUser.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // The list is written as one Parcel list, which the constructor reads back with readArrayList.
    dest.writeList(nodes);
  }

// End Parcelable
}
