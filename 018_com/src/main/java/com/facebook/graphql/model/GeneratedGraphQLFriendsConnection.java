/*
 * Base model for a friends connection: three lists (closeFriends, edges, nodes), two int counts
 * and optional page info. Instances come from a builder, from JSON through the Jackson annotations
 * and the deserializer's field map, from a six-slot flatbuffer table, or from an Android Parcel.
 * The flatbuffer and Parcel readers each use the same slot or order as their writer. accept walks
 * every list element and the page info for a GraphQLModelVisitor.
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

public abstract class GeneratedGraphQLFriendsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable  {
  @JsonProperty("closeFriends")
  @Nullable
  private ImmutableList<GraphQLUser> closeFriends;
  @JsonProperty("count")
  private int count;
  @JsonProperty("edges")
  @Nullable
  private ImmutableList<GraphQLFriendsEdge> edges;
  @JsonProperty("friends_who_used_contact_importer_count")
  private int friendsWhoUsedContactImporterCount;
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLUser> nodes;
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;

  @Nullable
  @JsonGetter("closeFriends")
  public ImmutableList<GraphQLUser> getCloseFriends() {
    return this.closeFriends;
  }

  @JsonGetter("count")
  public int getCount() {
    return this.count;
  }

  @Nullable
  @JsonGetter("edges")
  public ImmutableList<GraphQLFriendsEdge> getEdges() {
    return this.edges;
  }

  @JsonGetter("friends_who_used_contact_importer_count")
  public int getFriendsWhoUsedContactImporterCount() {
    return this.friendsWhoUsedContactImporterCount;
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

  /**
   * Every instance shares the deserializer's static field map.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLFriendsConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FriendsConnection;
  }

  /**
   * Visits the elements of closeFriends, then edges, then nodes, then pageInfo, but only when
   * visitModel returns true. Null lists and a null pageInfo are skipped, and afterVisitModel
   * always runs.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (getCloseFriends() != null) {
        for (GraphQLVisitableModel model : getCloseFriends()) {
          model.accept(visitor);
        }
      }
      if (getEdges() != null) {
        for (GraphQLVisitableModel model : getEdges()) {
          model.accept(visitor);
        }
      }
      if (getNodes() != null) {
        for (GraphQLVisitableModel model : getNodes()) {
          model.accept(visitor);
        }
      }
      if (getPageInfo() != null) {
        getPageInfo().accept(visitor);
      }

    }
    visitor.afterVisitModel(this);
  }

  public int version;

  /**
   * Lists default to empty rather than null, so on a fresh instance accept's loops and
   * createModelOffsets start from an empty list. Only pageInfo starts as null.
   */
  public GeneratedGraphQLFriendsConnection() {
    this.version = 0;
    this.closeFriends = ImmutableList.of();
    this.count = 0;
    this.edges = ImmutableList.of();
    this.friendsWhoUsedContactImporterCount = 0;
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  /**
   * Returns a shallow copy that shares the same list and page-info objects with the original.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Slots 0 to 5 must line up with toFlatBuffer. Each model list is read as a list and wrapped
   * with ImmutableListHelper, and the ints fall back to 0 when absent.
   */
  public void initFromFlatBuffer(ByteBuffer bb, int offset) {
    this.closeFriends = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, offset, 0, GraphQLUser.class));
    this.count = FlatBuffer.getInt(bb, offset, 1, 0);
    this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, offset, 2, GraphQLFriendsEdge.class));
    this.friendsWhoUsedContactImporterCount = FlatBuffer.getInt(bb, offset, 3, 0);
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, offset, 4, GraphQLUser.class));
    this.pageInfo = FlatBuffer.getModel(bb, offset, 5, GraphQLPageInfo.class);
  }

  public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // All child offsets, including one per list element, are built before startObject because no
    // other object may be built while the table is open.
    int[] offset_close_friends = flatBufferBuilder.createModelOffsets(closeFriends);
    int[] offset_edges = flatBufferBuilder.createModelOffsets(edges);
    int[] offset_nodes = flatBufferBuilder.createModelOffsets(nodes);
    int offset_page_info = flatBufferBuilder.createFlattenable(pageInfo);

    flatBufferBuilder.startObject(6);

    flatBufferBuilder.addReferences(0, offset_close_friends);
    // Written with default 0, so a zero count may be left out of the buffer and still read back as
    // 0 by getInt.
    flatBufferBuilder.addInt(1, count, 0);
    flatBufferBuilder.addReferences(2, offset_edges);
    flatBufferBuilder.addInt(3, friendsWhoUsedContactImporterCount, 0);
    flatBufferBuilder.addReferences(4, offset_nodes);
    flatBufferBuilder.addReference(5, offset_page_info);

    return flatBufferBuilder.endObject();
  }

  protected GeneratedGraphQLFriendsConnection(Parcel source) {
    // Mirrors writeToParcel's order: list, int, list, int, list, parcelable. Each list is read
    // with its element class's loader so the nested models can be created.
    this.closeFriends = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLUser.class.getClassLoader()));
    this.count = source.readInt();
    this.edges = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLFriendsEdge.class.getClassLoader()));
    this.friendsWhoUsedContactImporterCount = source.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLUser.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo) source.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeList(this.closeFriends);
    out.writeInt(this.count);
    out.writeList(this.edges);
    out.writeInt(this.friendsWhoUsedContactImporterCount);
    out.writeList(this.nodes);
    out.writeParcelable(this.pageInfo, flags);
  }

  /**
   * Static field Android uses to rebuild the concrete GraphQLFriendsConnection from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLFriendsConnection> CREATOR = new GeneratedGraphQLFriendsConnection$1();

  /**
   * A null builder list becomes an empty list, and a non-null one is stored by reference, not
   * copied. For example, a builder with count 3 and no lists set yields count 3, three empty lists
   * and a null pageInfo.
   */
  protected GeneratedGraphQLFriendsConnection(GeneratedGraphQLFriendsConnection$Builder builder) {
    if (builder.closeFriends == null) {
      this.closeFriends = ImmutableList.of();
    } else {
      this.closeFriends = builder.closeFriends;
    }
    this.count = builder.count;
    if (builder.edges == null) {
      this.edges = ImmutableList.of();
    } else {
      this.edges = builder.edges;
    }
    this.friendsWhoUsedContactImporterCount = builder.friendsWhoUsedContactImporterCount;
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
    this.pageInfo = builder.pageInfo;
  }

  @Override
public int describeContents() {
    return 0;
  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
