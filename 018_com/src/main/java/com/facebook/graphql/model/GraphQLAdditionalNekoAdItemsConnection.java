/*
 * Carries one page of additional ad items: a list of GraphQLAdditionalNekoAdItemsEdge edges plus
 * an optional GraphQLPageInfo. It converts both fields between Jackson JSON, FlatBuffer tables and
 * Android Parcels, keeping edges at slot or position 0 and pageInfo at 1 in each form. The public
 * constructor sets edges to an empty list and leaves pageInfo null. accept visits the connection,
 * then its edges, then pageInfo.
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

@JsonDeserialize(using = GraphQLAdditionalNekoAdItemsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLAdditionalNekoAdItemsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLAdditionalNekoAdItemsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances through this creator, which calls the Parcel constructor below.
   */
  public static final Parcelable.Creator<GraphQLAdditionalNekoAdItemsConnection> CREATOR = new Parcelable.Creator<GraphQLAdditionalNekoAdItemsConnection>() {
    @Override
    public GraphQLAdditionalNekoAdItemsConnection createFromParcel(Parcel source) {
      return new GraphQLAdditionalNekoAdItemsConnection(source);
    }

    @Override
    public GraphQLAdditionalNekoAdItemsConnection[] newArray(int size) {
      return new GraphQLAdditionalNekoAdItemsConnection[size];
    }
  };
  @JsonProperty("edges")
  @Nullable
  private ImmutableList<GraphQLAdditionalNekoAdItemsEdge> edges;
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;
  public int cacheId = 0;

  @Nullable
  @JsonGetter("edges")
  public ImmutableList<GraphQLAdditionalNekoAdItemsEdge> getEdges() {
    return edges;
  }

  @Nullable
  @JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return pageInfo;
  }

  @Nonnull
  public Map<String,FbJsonField> getJsonFields() {
    return GraphQLAdditionalNekoAdItemsConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.AdditionalNekoAdItemsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Nothing below is visited when visitModel returns false.
    if (visitor.visitModel(GraphQLAdditionalNekoAdItemsConnection.this)) {
      if (getEdges() != null) {
        // Each edge is cast to GraphQLVisitableModel, so an edge without that interface throws
        // ClassCastException.
        for (GraphQLAdditionalNekoAdItemsEdge item : getEdges()) {
          ((GraphQLVisitableModel) item).accept(visitor);
        }
      }
      if (getPageInfo() != null) {
        // pageInfo can be null, so it is visited only when present and always after the edges.
        getPageInfo().accept(visitor);
      }
    }
    // Reached on both branches, so the visitor always gets a closing call.
    visitor.afterVisitModel(this);
  }

  
  public GraphQLAdditionalNekoAdItemsConnection() {
    edges = ImmutableList.of();
    // No default page info exists; getPageInfo returns null until a source fills it.
    pageInfo = null;
  }

  @Override
  public Object clone() {
    try {
      // The shallow copy shares the edges list and the same pageInfo object, with no copy of
      // either.
      return super.clone();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  
  public void initFromFlatBuffer(ByteBuffer _bb, int __offset) {
    // Edges come from slot 0 and pageInfo from slot 1, the same slots writeToFlatBuffer fills.
    edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, __offset, 0, GraphQLAdditionalNekoAdItemsEdge.class));
    pageInfo = FlatBuffer.getModel(_bb, __offset, 1, GraphQLPageInfo.class);
  }

  
  public int writeToFlatBuffer(FlatBufferBuilder builder) {
    // Both child offsets are built before the table starts; startObject(2) then reserves the two
    // slots they fill.
    int[] __edges = builder.createModelOffsets(edges);
    int __pageInfo = builder.createFlattenable(pageInfo);
    builder.startObject(2);
    builder.addReferences(0, __edges);
    builder.addReference(1, __pageInfo);
    return builder.endObject();
  }

  
  GraphQLAdditionalNekoAdItemsConnection(Parcel source) {
    this.edges = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLAdditionalNekoAdItemsEdge.class.getClassLoader()));
    // Reads in the same order writeToParcel writes, first edges and then pageInfo; a null pageInfo
    // written with writeParcelable reads back as null.
    this.pageInfo = (GraphQLPageInfo) source.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }


  @Override
  public int describeContents() {
    // Zero means the parcel contains no file descriptors.
    return 0;
  }


  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(edges);
    // Any flags from the caller pass on to the nested page info.
    parcel.writeParcelable(pageInfo, flags);
  }

  // Throws the given throwable without wrapping it, even when it is checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
