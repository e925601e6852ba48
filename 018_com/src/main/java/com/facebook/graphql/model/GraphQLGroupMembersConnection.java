/*
 * Holds one page of a connection (a total count, a list of member edges, a list of user nodes and
 * page info) and carries it through four forms: Jackson JSON through the paired deserializer and
 * serializer, an Android Parcel, a flatbuffer table, and a visitor walk. The JSON names in the
 * annotations must match the deserializer's field map and the serializer's writeField calls.
 * flatten and initFromBuffer share slot numbers 0 to 3, and writeToParcel and the Parcel
 * constructor share a field order, so each pair must change together. The no-argument constructor
 * gives empty lists and null page info, and the buffer and parcel paths overwrite all four data
 * fields.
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
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLGroupMembersConnectionDeserializer.class)
@JsonSerialize(using = GraphQLGroupMembersConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLGroupMembersConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int cachedOffset;
  @JsonProperty("count")
  private int count;
  @JsonProperty("edges")
  @Nullable
  private ImmutableList<GraphQLGroupMembersEdge> edges;
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLUser> nodes;
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;
  /**
   * Android looks up this static field by name to rebuild instances from a Parcel; both overrides
   * only forward to the named helpers above them.
   */
  public static final Parcelable.Creator<GraphQLGroupMembersConnection> CREATOR = new Parcelable.Creator<GraphQLGroupMembersConnection>() {
    public GraphQLGroupMembersConnection newConnection(Parcel source) {
      return new GraphQLGroupMembersConnection(source);
    }

    public GraphQLGroupMembersConnection[] newConnectionArray(int size) {
      return new GraphQLGroupMembersConnection[size];
    }

    @Override
    public GraphQLGroupMembersConnection createFromParcel(Parcel source) {
      return this.newConnection(source);
    }

    @Override
    public GraphQLGroupMembersConnection[] newArray(int size) {
      return this.newConnectionArray(size);
    }
  };

  @JsonGetter("count")
  public int getCount() {
    return this.count;
  }

  @JsonGetter("edges")
  @Nullable
  public ImmutableList<GraphQLGroupMembersEdge> getEdges() {
    return this.edges;
  }

  @JsonGetter("nodes")
  @Nullable
  public ImmutableList<GraphQLUser> getNodes() {
    return this.nodes;
  }

  @JsonGetter("page_info")
  @Nullable
  public GraphQLPageInfo getPageInfo() {
    return this.pageInfo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so every instance hands back the same unmodifiable
    // map of JSON name to field.
    return GraphQLGroupMembersConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.GroupMembersConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // The visitor's answer gates only the descent into children: when visitModel returns false,
    // edges, nodes and page info are skipped, but afterVisitModel below still runs for this model.
    if (modelVisitor.visitModel(this)) {
      if (this.getEdges() != null) {
        Iterator iterator = this.getEdges().iterator();

        while(iterator.hasNext()) {
          // Each element is cast to the visitor interface, so an element that does not implement
          // it would throw ClassCastException here; null lists are skipped by the checks above.
          GraphQLVisitableModel visitableEdges = (GraphQLVisitableModel)iterator.next();
          visitableEdges.accept(modelVisitor);
        }
      }

      if (this.getNodes() != null) {
        Iterator iterator = this.getNodes().iterator();

        while(iterator.hasNext()) {
          GraphQLVisitableModel visitableNodes = (GraphQLVisitableModel)iterator.next();
          visitableNodes.accept(modelVisitor);
        }
      }

      // Page info is visited last, after every edge and every node, so a visitor sees children in
      // the order edges, nodes, page info.
      if (this.getPageInfo() != null) {
        this.getPageInfo().accept(modelVisitor);
      }
    }

    modelVisitor.afterVisitModel(this);
  }

  /**
   * Lists start as empty immutable lists rather than null, so a freshly built model visits and
   * serializes as an empty connection.
   */
  public GraphQLGroupMembersConnection() {
    this.cachedOffset = 0;
    this.count = 0;
    this.edges = ImmutableList.of();
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone gives a shallow copy, so the clone shares the same list and page info
      // objects; because the class implements Cloneable, the catch mostly serves to rethrow any
      // throwable unchecked.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public void initFromBuffer(ByteBuffer buffer, int offset) {
    // Slot indices here must match those used in flatten; a count that is absent from the buffer
    // reads as the default 0.
    this.count = FlatBuffer.getInt(buffer, offset, 0, 0);
    this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 1, GraphQLGroupMembersEdge.class));
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 2, GraphQLUser.class));
    this.pageInfo = FlatBuffer.getModel(buffer, offset, 3, GraphQLPageInfo.class);
  }

  public int flatten(FlatBufferBuilder flatBufferBuilder) {
    // Child offsets are built before startObject because a flatbuffer table cannot be built while
    // another one is open; for example, two edges yield a two-element offset array that goes into
    // slot 1 as references.
    int[] offset_edges = flatBufferBuilder.createModelOffsets(this.edges);
    int[] offset_nodes = flatBufferBuilder.createModelOffsets(this.nodes);
    int offset_pageInfo = flatBufferBuilder.createFlattenable(this.pageInfo);
    // Opens a table with four slots, one for each field, matching the indices 0 to 3 read in
    // initFromBuffer.
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addInt(0, this.count, 0);
    flatBufferBuilder.addReferences(1, offset_edges);
    flatBufferBuilder.addReferences(2, offset_nodes);
    flatBufferBuilder.addReference(3, offset_pageInfo);
    return flatBufferBuilder.endObject();
  }

  GraphQLGroupMembersConnection(Parcel parcel) {
    // Reads run in the same order writeToParcel writes (count, edges, nodes, page info), and
    // swapping any two would misread the stream.
    this.count = parcel.readInt();
    // The class loaders let the Parcel find the element and page info classes when it rebuilds
    // those objects.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLGroupMembersEdge.class.getClassLoader()));
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLUser.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo)parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order here fixes the read order in the Parcel constructor above.
    parcel.writeInt(this.count);
    parcel.writeList(this.edges);
    parcel.writeList(this.nodes);
    parcel.writeParcelable(this.pageInfo, flags);
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
