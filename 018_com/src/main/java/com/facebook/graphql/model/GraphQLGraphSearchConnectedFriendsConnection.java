/*
 * Holds a count and a list of friend edges, and moves them between four forms. JSON goes through
 * the paired serializer and deserializer, FlatBuffers through readFromBuffer and writeToBuilder,
 * and Android parcels through the Parcel constructor and writeToParcel. accept walks a visitor
 * into each edge. Each write side must keep the same field order as its read side: count in slot 0
 * and edges in slot 1 for FlatBuffers, and count then edges for parcels.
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

@JsonSerialize(using = GraphQLGraphSearchConnectedFriendsConnectionSerializer.class)
@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLGraphSearchConnectedFriendsConnectionDeserializer.class)
@AutoGenJsonSerializer
public final class GraphQLGraphSearchConnectedFriendsConnection implements
    Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("count")
  private int count;
  @JsonProperty("edges")
  @Nullable
  private ImmutableList<GraphQLGraphSearchConnectedFriendsEdge> edges;

  @JsonGetter("count")
  public int getCount() {
    return count;
  }

  @JsonGetter("edges")
  @Nullable
  public ImmutableList<GraphQLGraphSearchConnectedFriendsEdge> getEdges() {
    return edges;
  }

  public int cachedOffset = 0;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared static table itself, not a copy. Touching it loads that
    // class, whose static block registers the deserializer.
    return GraphQLGraphSearchConnectedFriendsConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.GraphSearchConnectedFriendsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the edges are skipped, but afterVisitModel still runs, so
    // every visit gets its closing call.
    if (visitor.visitModel(this)) {
      if (getEdges() != null) {
        // A null edge list is skipped and an empty one does nothing; each edge then visits its own
        // node.
        for (GraphQLVisitableModel item : getEdges()) {
          item.accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * A new instance starts with a count of 0 and an empty list, not null. Buffer, parcel or JSON
   * input can still replace the list afterwards.
   */
  public GraphQLGraphSearchConnectedFriendsConnection() {
    this.count = 0;
    this.edges = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone and the original share the same edges
      // list.
      return super.clone();
    } catch (Throwable thrown) {
      // Because the class implements Cloneable, super.clone should not throw
      // CloneNotSupportedException; anything caught is rethrown without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  public void readFromBuffer(ByteBuffer buffer, int offset) {
    // Reads the int in slot 0 and falls back to 0 when the slot is absent.
    this.count = FlatBuffer.getInt(buffer, offset, 0, 0);
    // Slot 1 holds the list of edge tables, which is turned into an ImmutableList.
    this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(
        buffer, offset, 1, GraphQLGraphSearchConnectedFriendsEdge.class));
  }

  public int writeToBuilder(FlatBufferBuilder builder) {
    // Child offsets must be built before startObject, because FlatBuffers cannot start a nested
    // object while a table is open.
    int[] edgesOffsets = builder.createModelOffsets(this.edges);
    // Reserves two slots, 0 and 1, which match the indexes used in readFromBuffer.
    builder.startObject(2);
    // A count equal to the default of 0 may be left out of the buffer, and reading then yields 0
    // anyway.
    builder.addInt(0, this.count, 0);
    builder.addReferences(1, edgesOffsets);
    // The returned offset lets a parent table refer to this one.
    return builder.endObject();
  }

  GraphQLGraphSearchConnectedFriendsConnection(Parcel src) {
    // The fields are read in the same order writeToParcel writes them: the int first, then the
    // list.
    this.count = src.readInt();
    // The edge class's loader is passed so that the parceled edges can be rebuilt.
    this.edges = ImmutableListHelper.toImmutableList(src.readArrayList(GraphQLGraphSearchConnectedFriendsEdge.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
    // writeList writes each edge in order, and each edge parcels its own node.
    dest.writeList(this.edges);
  }

  /**
   * Android's Parcel machinery finds CREATOR by name. Both overrides simply call the named helper
   * methods above them.
   */
  public static final Parcelable.Creator<GraphQLGraphSearchConnectedFriendsConnection> CREATOR = new Parcelable.Creator<GraphQLGraphSearchConnectedFriendsConnection>() {
    public GraphQLGraphSearchConnectedFriendsConnection readConnection(Parcel parcel) {
      return new GraphQLGraphSearchConnectedFriendsConnection(parcel);
    }
    public GraphQLGraphSearchConnectedFriendsConnection[] createConnectionArray(int size) {
      return new GraphQLGraphSearchConnectedFriendsConnection[size];
    }
    @Override
    public GraphQLGraphSearchConnectedFriendsConnection createFromParcel(Parcel source) { return readConnection(source); }
    @Override
    public GraphQLGraphSearchConnectedFriendsConnection[] newArray(int size) { return createConnectionArray(size); }
  };

  // Rethrows any throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because the declared return type is RuntimeException, callers can write throw
    // sneakyThrow(...), which satisfies the compiler's rule that a value be returned or thrown.
    throw (T) thrown;
  }
}
