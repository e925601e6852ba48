/*
 * Holds a count and a list of GraphQLPage nodes and moves them between JSON, an Android Parcel, a
 * flatbuffer and a visitor walk. JSON goes through the linked deserializer and serializer. The
 * parcel and flatbuffer paths each have a reader and a writer that must agree on field order or
 * slot numbers. The default constructor starts with count 0 and an empty list, and the parcel and
 * flatbuffer readers overwrite both fields.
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

@JsonDeserialize(using = GraphQLPageChildLocationsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLPageChildLocationsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLPageChildLocationsConnection implements Parcelable, Flattenable,
    GraphQLVisitableModel,
    Cloneable {

  public static final Parcelable.Creator<GraphQLPageChildLocationsConnection> CREATOR = new Parcelable.Creator<GraphQLPageChildLocationsConnection>() {
    @Override
    public GraphQLPageChildLocationsConnection createFromParcel(final Parcel source) {
      return new GraphQLPageChildLocationsConnection(source);
    }

    @Override
    public GraphQLPageChildLocationsConnection[] newArray(final int size) {
      return new GraphQLPageChildLocationsConnection[size];
    }
  };

  public int cacheIndex = 0;

  @JsonProperty("count")
  private int count;

  @Nullable
  @JsonProperty("nodes")
  private ImmutableList<GraphQLPage> nodes;

  @JsonGetter("count")
  public int getCount() {
    return count;
  }
  
  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLPage> getNodes() {
    return nodes;
  }
  
  public @Nonnull Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared unmodifiable table, so callers cannot change it.
    return GraphQLPageChildLocationsConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PageChildLocationsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Nodes are visited only when visitModel returns true and the list is not null.
    // afterVisitModel runs in both cases, so each visitModel call is paired with it.
    if (visitor.visitModel(this)) {
      if (getNodes() != null) {
        for (GraphQLVisitableModel nodesItem : getNodes()) {
          nodesItem.accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLPageChildLocationsConnection() {
    count = 0;
    nodes = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // Because the class is Cloneable, Object.clone makes a shallow copy that shares the same
      // nodes list.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public void initFromByteBuffer(ByteBuffer _bb,  int _offset) {
    // Slot 0 holds count, read with a default of 0, and slot 1 holds the nodes. These indices must
    // match the ones used in flatten.
    this.count = FlatBuffer.getInt(_bb, _offset, 0, 0);
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _offset, 1, GraphQLPage.class));
  }

  public int flatten(final FlatBufferBuilder _builder) {
    // Node offsets are created first; then startObject(2) reserves the two slots that
    // initFromByteBuffer reads back.
    int[] _nodesOffset = _builder.createModelOffsets(nodes);
    _builder.startObject(2);
    _builder.addInt(0, count, 0);
    _builder.addReferences(1, _nodesOffset);
    return _builder.endObject();
  }

  GraphQLPageChildLocationsConnection(final Parcel source) {
    // Reads in the order writeToParcel writes, count then nodes, and reordering only one of the
    // two methods corrupts the parcel. GraphQLPage's class loader is used to rebuild each node.
    this.count = source.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLPage.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
    dest.writeList(nodes);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }

  // Rethrows a checked exception (such as CloneNotSupportedException) without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is rethrown unchanged. The method never
    // returns; its return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
