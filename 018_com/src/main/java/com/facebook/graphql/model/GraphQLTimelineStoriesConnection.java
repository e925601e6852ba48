/*
 * Holds a list of timeline story edges and a page info object, and converts them to and from JSON,
 * a flat buffer and an Android Parcel. The annotations route JSON through the matching
 * deserializer and serializer, and getJsonFields shares that deserializer's map. readFromBuffer
 * and pack agree on slot 0 for the edge list and slot 1 for the page info. The Parcel constructor
 * reads the fields in the order writeToParcel writes them. accept takes a visitor through every
 * edge and then the page info.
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

@JsonDeserialize(using = GraphQLTimelineStoriesConnectionDeserializer.class)
@JsonSerialize(using = GraphQLTimelineStoriesConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTimelineStoriesConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("edges")
  @Nullable
  private ImmutableList<GraphQLTimelineStoriesEdge> edges;
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;
  public int revision = 0;

  /**
   * Edges start as an empty list, but pageInfo starts as null, so getPageInfo can return null even
   * on a fresh instance.
   */
  public GraphQLTimelineStoriesConnection() {
    edges = ImmutableList.of();
    pageInfo = null;
  }

  @Nullable
  @JsonGetter("edges")
  public ImmutableList<GraphQLTimelineStoriesEdge> getEdges() {
    return edges;
  }

  @Nullable
  @JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return pageInfo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTimelineStoriesConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineStoriesConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true. afterVisitModel always runs, so a
    // visitor that stops descent still gets its closing call.
    boolean isFirstIteration = visitor.visitModel(this);
    if (isFirstIteration) {
      if (getEdges() != null) {
        for (GraphQLVisitableModel item : getEdges()) {
          item.accept(visitor);
        }
      }
      // pageInfo is optional, so it is visited only when present, after all the edges.
      if (getPageInfo() != null) {
        getPageInfo().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow: the clone shares the edge list and the same GraphQLPageInfo instance
      // with this object.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable escape without a throws clause. The
    // RuntimeException return type exists only so callers can write "throw rethrow(...)".
    throw (T) thrown;
  }

  public void readFromBuffer(ByteBuffer buffer, int position) {
    // The edge list is read as a model list, but the page info is read as a single model. The slot
    // indices must match pack.
    this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 0, GraphQLTimelineStoriesEdge.class));
    this.pageInfo = FlatBuffer.getModel(buffer, position, 1, GraphQLPageInfo.class);
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    int[] edgesOffset = flatBufferBuilder.createModelOffsets(this.edges);
    // A single child uses createFlattenable and, below, addReference. The edge list uses the
    // plural forms.
    int pageInfoOffset = flatBufferBuilder.createFlattenable(pageInfo);

    // Two slots: 0 for edges and 1 for page info, as readFromBuffer expects.
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addReferences(0, edgesOffset);
    flatBufferBuilder.addReference(1, pageInfoOffset);
    return flatBufferBuilder.endObject();
  }

  /**
   * Android uses this creator to turn a Parcel back into an instance through the package-private
   * constructor.
   */
  public static final Parcelable.Creator<GraphQLTimelineStoriesConnection> CREATOR = new Parcelable.Creator<GraphQLTimelineStoriesConnection>() {
    public GraphQLTimelineStoriesConnection createFromParcel(Parcel source) {
      return new GraphQLTimelineStoriesConnection(source);
    }

    public GraphQLTimelineStoriesConnection[] newArray(int size) {
      return new GraphQLTimelineStoriesConnection[size];
    }
  };

  /**
   * Reads the list first and the parcelable second, the order writeToParcel uses. The class loader
   * lets the Parcel rebuild the nested model types.
   */
  GraphQLTimelineStoriesConnection(Parcel source) {
    edges = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTimelineStoriesEdge.class.getClassLoader()));
    pageInfo = source.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.edges);

    // Passes the caller's flags through to the nested page info.
    dest.writeParcelable(this.pageInfo, flags);
  }
}
