/*
 * Model of a mutual-friends connection holding a count, a list of GraphQLUser nodes and page info.
 * It converts between JSON, a flat buffer (slot 0 count, slot 1 nodes, slot 2 page info) and a
 * Parcel, and can also be built from a GraphQLMutualFriendsConnection$Builder. accept visits the
 * nodes in list order and then the page info, only when visitModel returns true, and always ends
 * with afterVisitModel.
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

@JsonDeserialize(using = GraphQLMutualFriendsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLMutualFriendsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLMutualFriendsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int modelFlags = 0;

  /**
   * A primitive int, so it is never null and reads 0 when unset.
   */
  @JsonProperty("count")
  private int count;

  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLUser> nodes;

  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;

  @JsonGetter("count")
  public int getCount() {
    return this.count;
  }

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLUser> getNodes() {
    return this.nodes;
  }

  @Nullable
  @JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return this.pageInfo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static jsonFieldMap held by GraphQLMutualFriendsConnectionDeserializer.
    return GraphQLMutualFriendsConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.MutualFriendsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (getNodes() != null) {
        // Each user is visited in list order, before the page info.
        for (GraphQLVisitableModel iter : getNodes()) {
          iter.accept(visitor);
        }
      }
      if (getPageInfo() != null) {
        getPageInfo().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLMutualFriendsConnection() {
    this.count = 0;
    // Starts as an empty list rather than null; page info starts as null.
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow: the clone shares the same nodes list and page info instances.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void initFromFlatBuffer(ByteBuffer buffer, int offset) {
    // The final argument 0 is the default, and it is the same default that writeToFlatBuffer
    // passes to addInt. The writer and reader therefore agree on what an unset count means: a
    // count of 0 reads back as 0 and a count of 5 reads back as 5.
    this.count = FlatBuffer.getInt(buffer, offset, 0, 0);
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 1, GraphQLUser.class));
    this.pageInfo = (FlatBuffer.getModel(buffer, offset, 2, GraphQLPageInfo.class));
  }

  public int writeToFlatBuffer(FlatBufferBuilder builder) {
    // Both child offsets are created before startObject(3) opens the three-slot object, which then
    // only refers to them.
    int[] nodesOffset = builder.createModelOffsets(this.nodes);
    int pageInfoOffset = builder.createFlattenable(this.pageInfo);
    builder.startObject(3);
    builder.addInt(0, this.count, 0);
    builder.addReferences(1, nodesOffset);
    builder.addReference(2, pageInfoOffset);
    return builder.endObject();
  }
  /**
   * Parcelable requires a static field named CREATOR. Here it is an anonymous class that calls the
   * Parcel constructor directly.
   */
  public static final Creator<GraphQLMutualFriendsConnection> CREATOR = new Creator<GraphQLMutualFriendsConnection>() {
    public GraphQLMutualFriendsConnection createFromParcel(Parcel source) {
      return new GraphQLMutualFriendsConnection(source);
    }

    public GraphQLMutualFriendsConnection[] newArray(int size) {
      return new GraphQLMutualFriendsConnection[size];
    }
  };

  GraphQLMutualFriendsConnection(Parcel src) {
    // The read order must match writeToParcel exactly: count, nodes, then page info.
    this.count = src.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(src.readArrayList(GraphQLUser.class.getClassLoader()));
    this.pageInfo = ((GraphQLPageInfo) src.readParcelable(GraphQLPageInfo.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
    dest.writeList(this.nodes);
    // The flags given here are passed on to the nested page info's own writeToParcel.
    dest.writeParcelable(this.pageInfo, flags);
  }

  GraphQLMutualFriendsConnection(GraphQLMutualFriendsConnection$Builder builder) {
    this.count = builder.count;
    // A null list in the builder becomes an empty list, so an instance built this way never holds
    // null nodes. pageInfo is copied as is and may be null.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    }
    else {
      this.nodes = builder.nodes;
    }
    this.pageInfo = builder.pageInfo;
  }

  @Override
  public int describeContents() {
    // Returns 0, so no special contents are marked.
    return 0;
  }

  // Throws the given exception without the caller having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets the throwable escape unwrapped, and the RuntimeException return type
    // lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
