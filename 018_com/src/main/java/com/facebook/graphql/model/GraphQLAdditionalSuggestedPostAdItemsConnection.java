/*
 * Models a paged connection of additional suggested post ad items: an immutable list of
 * GraphQLAdditionalSuggestedPostAdItemsEdge plus nullable page info. Both fields move through
 * Jackson JSON via the annotated deserializer and serializer, through Android Parcel via CREATOR
 * and writeToParcel, and through FlatBuffer via writeToFlatBuffer and initFromBuffer. accept walks
 * the edges and then the page info with a visitor. Each write method and its matching read method
 * rely on the same order: edges first, page info second.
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

@JsonDeserialize(
  using = GraphQLAdditionalSuggestedPostAdItemsConnectionDeserializer.class
)
@JsonSerialize(
  using = GraphQLAdditionalSuggestedPostAdItemsConnectionSerializer.class
)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLAdditionalSuggestedPostAdItemsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int cachedHashCode = 0;
  /**
   * The no-argument constructor sets this to an empty list, but the getter is marked nullable, so
   * callers check for null before iterating.
   */
  @JsonProperty("edges")
  @Nullable
  private ImmutableList<GraphQLAdditionalSuggestedPostAdItemsEdge> edges;
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;

  /**
   * This rebuilds connections from a Parcel through the package-private Parcel constructor. The
   * raw-typed overrides delegate to fromParcel and newConnectionArray.
   */
  public static final Parcelable.Creator<GraphQLAdditionalSuggestedPostAdItemsConnection> CREATOR = new Parcelable.Creator() {
    public GraphQLAdditionalSuggestedPostAdItemsConnection fromParcel(Parcel source) {
      return new GraphQLAdditionalSuggestedPostAdItemsConnection(source);
    }

    public GraphQLAdditionalSuggestedPostAdItemsConnection[] newConnectionArray(int size) {
      return new GraphQLAdditionalSuggestedPostAdItemsConnection[size];
    }

    @Override
    public Object[] newArray(int size) {
      return this.newConnectionArray(size);
    }

    @Override
    public Object createFromParcel(Parcel source) {
      return this.fromParcel(source);
    }
  };

  @Nullable
  @JsonGetter("edges")
  public ImmutableList<GraphQLAdditionalSuggestedPostAdItemsEdge> getEdges() {
    return this.edges;
  }

  @Nullable
  @JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return this.pageInfo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared, unmodifiable map, whose two keys are edges and page_info.
    return GraphQLAdditionalSuggestedPostAdItemsConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.AdditionalSuggestedPostAdItemsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true, while afterVisitModel always runs.
    // For example, with two edges and page info, the visitor sees the two edges in list order and
    // then the page info.
    if (visitor.visitModel(this)) {
      if (this.getEdges() != null) {
        Iterator iterator = this.getEdges().iterator();

        while(iterator.hasNext()) {
          GraphQLVisitableModel edge = (GraphQLVisitableModel)iterator.next();
          edge.accept(visitor);
        }
      }

      if (this.getPageInfo() != null) {
        this.getPageInfo().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLAdditionalSuggestedPostAdItemsConnection() {
    // This is an empty list rather than null, so a freshly built connection reports zero edges.
    this.edges = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies shallowly, so the clone shares the same edge list and page info
      // objects.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public void initFromBuffer(ByteBuffer buffer, int offset) {
    // Slot 0 holds the edge list and slot 1 holds the page info, matching the slots
    // writeToFlatBuffer fills.
    this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 0, GraphQLAdditionalSuggestedPostAdItemsEdge.class));
    this.pageInfo = FlatBuffer.getModel(buffer, offset, 1, GraphQLPageInfo.class);
  }

  public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The offsets for every edge and for the page info are computed before startObject(2) opens
    // this two-slot table. addReferences then stores the edge offsets in slot 0, and the page info
    // goes in slot 1.
    int[] offset_edges = flatBufferBuilder.createModelOffsets(this.edges);
    int offset_pageInfo = flatBufferBuilder.createFlattenable(this.pageInfo);
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addReferences(0, offset_edges);
    flatBufferBuilder.addReference(1, offset_pageInfo);
    return flatBufferBuilder.endObject();
  }

  GraphQLAdditionalSuggestedPostAdItemsConnection(Parcel pc) {
    // readArrayList returns a mutable list, which ImmutableListHelper.toImmutableList converts to
    // fill the field. The reads follow writeToParcel's order, the list and then the page info.
    this.edges = ImmutableListHelper.toImmutableList(pc.readArrayList(GraphQLAdditionalSuggestedPostAdItemsEdge.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo)pc.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes each edge as a generic value. The Parcel constructor reads them back using
    // the edge class's loader.
    parcel.writeList(this.edges);
    parcel.writeParcelable(this.pageInfo, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows the given throwable unchanged, even if it is a checked exception.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
