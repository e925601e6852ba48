/*
 * Holds a page's video-list connection: an int count, an immutable list of GraphQLVideoList nodes
 * and an optional GraphQLPageInfo. It converts to and from JSON through its annotated serializer
 * pair, FlatBuffers through initFromBuffer and appendToBuilder, and Android parcels through the
 * Parcel constructor and writeToParcel. Each of these pairs relies on the same field order or slot
 * numbers. accept forwards a visitor to every node in turn and then to the page info.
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

@JsonDeserialize(using = GraphQLPageVideoListsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLPageVideoListsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLPageVideoListsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("count")
  private int count;

  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLVideoList> nodes;

  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;

  /**
   * nodes starts as an empty list, not null, so a fresh instance can be iterated without a null
   * check. pageInfo stays null.
   */
  public GraphQLPageVideoListsConnection() {
    count = 0;
    nodes = ImmutableList.of();
    pageInfo = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public void initFromBuffer(ByteBuffer bb, int root) {
    // A missing count slot reads as the default 0, the same default passed to addInt, so a count
    // of 0 round-trips even if the builder leaves it out. The node list is wrapped to keep the
    // field's ImmutableList type.
    this.count = FlatBuffer.getInt(bb, root, 0, 0);
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, root, 1, GraphQLVideoList.class));
    this.pageInfo = FlatBuffer.getModel(bb, root, 2, GraphQLPageInfo.class);
  }

  public int appendToBuilder(FlatBufferBuilder builder) {
    // The node offsets and the page info are both built before startObject, since a FlatBuffers
    // table cannot be open while nested objects are created. The table then records only their
    // offsets, in slots 1 and 2.
    int[] nodes_offset = builder.createModelOffsets(nodes);
    int pageInfo_offset = builder.createFlattenable(pageInfo);
    builder.startObject(3);
    builder.addInt(0, count, 0);
    builder.addReferences(1, nodes_offset);
    builder.addReference(2, pageInfo_offset);
    return builder.endObject();
  }

  GraphQLPageVideoListsConnection(Parcel in) {
  this.count = in.readInt();
  // readArrayList is given GraphQLVideoList's class loader so it can rebuild the list elements.
  // The read order (count, then list, then page info) must match writeToParcel.
  this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLVideoList.class.getClassLoader()));
  this.pageInfo = (GraphQLPageInfo) in.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
  out.writeInt(this.count);
  out.writeList(this.nodes);
  out.writeParcelable(this.pageInfo, flags);
  }

  @JsonGetter("count")
  public int getCount() {
    return this.count;
  }

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLVideoList> getNodes() {
    return this.nodes;
  }

  @Nullable
  @JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return this.pageInfo;
  }

  public @Nonnull Map<String, FbJsonField> getJsonFields() {
    return GraphQLPageVideoListsConnectionDeserializer.fields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PageVideoListsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Runs only when visitModel returns true, visiting nodes in list order before the page info.
    // Each element is cast to GraphQLVisitableModel, so every entry in nodes must implement it.
    // afterVisitModel is called whether or not the children were visited.
    if (visitor.visitModel(this)) {
      if (getNodes() != null) {
        Iterator iterator = getNodes().iterator();
        while (iterator.hasNext()) {
          GraphQLVisitableModel next = (GraphQLVisitableModel) iterator.next();
          next.accept(visitor);
        }
      }
      if (getPageInfo() != null) {
        getPageInfo().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public int describeContents() { return 0; }

  public static final Parcelable.Creator<GraphQLPageVideoListsConnection> CREATOR = new Parcelable.Creator<GraphQLPageVideoListsConnection>() {

    @Override
    public GraphQLPageVideoListsConnection createFromParcel(Parcel in) {
      return new GraphQLPageVideoListsConnection(in);
    }

    @Override
    public GraphQLPageVideoListsConnection[] newArray(int size) {
      return new GraphQLPageVideoListsConnection[size];
    }
  };
  public int flags = 0;

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
