/*
 * Model for a page-recommendations connection: a list of edges, a list of nodes and optional page
 * info, carried through JSON, FlatBuffers and Android parcels. JSON keys map to fields through the
 * paired deserializer's JSON_FIELDS table, and output goes through the paired serializer.
 * FlatBuffer slots 0, 1 and 2 hold edges, nodes and page info in both directions. The parcel
 * constructor reads in the same order that writeToParcel writes. accept sends a visitor through
 * every edge, every node and then the page info.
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

import lombok.SneakyThrows;

@JsonDeserialize(using = GraphQLPageRecommendationsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLPageRecommendationsConnectionSerializer.class)
@AutoGenJsonDeserializer()
@AutoGenJsonSerializer()
public final class GraphQLPageRecommendationsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int flags = 0;
  @JsonProperty("edges")
  @Nullable
  private ImmutableList<GraphQLPageRecommendationsEdge> edges;
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLContactRecommendationField> nodes;
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;


  @Nullable
  @JsonGetter("edges")
  public ImmutableList<GraphQLPageRecommendationsEdge> getEdges() {
    return this.edges;
  }


  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLContactRecommendationField> getNodes() {
    return this.nodes;
  }


  @Nullable
  @JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return this.pageInfo;
  }


  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPageRecommendationsConnectionDeserializer.JSON_FIELDS;
  }


  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PageRecommendationsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true, but afterVisitModel runs either way.
    // Each element is cast to GraphQLVisitableModel, and edges are walked before nodes, each in
    // list order.
    if (visitor.visitModel(this)) {
      if (getEdges() != null) {
        Iterator edgeIterator = getEdges().iterator();

        while(edgeIterator.hasNext()) {
          GraphQLVisitableModel edge = (GraphQLVisitableModel)edgeIterator.next();
          edge.accept(visitor);
        }
      }

      if (getNodes() != null) {
        Iterator nodeIterator = getNodes().iterator();

        while(nodeIterator.hasNext()) {
          GraphQLVisitableModel node = (GraphQLVisitableModel)nodeIterator.next();
          node.accept(visitor);
        }
      }

      if (getPageInfo() != null) {
        // The getter is called twice here. That works because it only returns the field.
        getPageInfo().accept(visitor);
      }
    }

    visitor.afterVisitModel(this);
  }

  /**
   * The lists start empty rather than null, so a fresh instance returns empty lists from its
   * getters. Only pageInfo starts null.
   */
  public GraphQLPageRecommendationsConnection() {
    this.edges = ImmutableList.of();
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  /**
   * Object.clone makes a shallow copy, so the copy shares the same lists and page info.
   * SneakyThrows lets CloneNotSupportedException through without declaring it, though the class
   * implements Cloneable.
   */
  @Override
  @SneakyThrows
  public Object clone() {
    return super.clone();
  }

  /**
   * The slot numbers 0, 1 and 2 must stay in step with the addReferences and addReference calls in
   * serializeToFlatBuffer.
   */
  public void initFromFlatBuffer(ByteBuffer buffer, int position) {
    edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 0, GraphQLPageRecommendationsEdge.class));
    nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 1, GraphQLContactRecommendationField.class));
    pageInfo = FlatBuffer.getModel(buffer, position, 2, GraphQLPageInfo.class);

  }

  /**
   * Child offsets are built before startObject, because nested lists and the page info must be
   * written to the builder before this object's table is opened. The return value is the offset of
   * this object's table.
   */
  public int serializeToFlatBuffer(FlatBufferBuilder builder) {
    int[] edgesOffsets = builder.createModelOffsets(edges);
    int[] nodesOffsets = builder.createModelOffsets(nodes);
    int pageInfoOffset = builder.createFlattenable(pageInfo);
    // 3 is the number of slots. It must grow if a field is added.
    builder.startObject(3);
    builder.addReferences(0, edgesOffsets);
    builder.addReferences(1, nodesOffsets);
    builder.addReference(2, pageInfoOffset);
    return builder.endObject();
  }

  public static final Parcelable.Creator<GraphQLPageRecommendationsConnection> CREATOR = new GraphQLPageRecommendationsConnection$1();
  /**
   * Reads must follow the order writeToParcel writes: the edges list, the nodes list, then the
   * parcelable page info. Each read is given the element class's loader.
   */
  GraphQLPageRecommendationsConnection(Parcel parcel) {
    edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPageRecommendationsEdge.class.getClassLoader()));
    nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLContactRecommendationField.class.getClassLoader()));
    pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(edges);
    dest.writeList(nodes);
    dest.writeParcelable(pageInfo, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
