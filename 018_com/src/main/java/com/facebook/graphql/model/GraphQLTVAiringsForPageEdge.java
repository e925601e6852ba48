/*
 * Wraps a single GraphQLTVAiring node, linking a connection's edge list to its airings. It carries
 * that one reference through JSON, FlatBuffer slot 0, a Parcel and a shallow clone. accept
 * forwards a GraphQLModelVisitor to the node, so a visit that starts at the connection reaches
 * every airing and its nested models.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLTVAiringsForPageEdgeDeserializer.class)
@JsonSerialize(using = GraphQLTVAiringsForPageEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTVAiringsForPageEdge implements Parcelable, Cloneable, Flattenable, GraphQLVisitableModel {

  public int cacheIndex = 0;

  @JsonGetter("node")
  @Nullable
  public GraphQLTVAiring getNode() {
    return node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTVAiringsForPageEdgeDeserializer.sFieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TVAiringsForPageEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // The node is visited only when visitModel returns true and the node is non-null.
    // afterVisitModel is called in every case.
    if (graphQLModelVisitor.visitModel(this) && getNode() != null) {
        getNode().accept(graphQLModelVisitor);
    }
graphQLModelVisitor.afterVisitModel(this);
  }

  @JsonProperty("node")
  @Nullable
  private GraphQLTVAiring node = null;

  public GraphQLTVAiringsForPageEdge() {
    super();
    node = null;
  }
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public void initFromFlatBuffer(ByteBuffer byteBuffer, int i) {
    // Reads slot 0, the same slot flatten writes the node's reference to.
    this.node = FlatBuffer.getModel(byteBuffer, i, 0, GraphQLTVAiring.class);
  }

  /**
   * The node's table must be built before startObject opens this one-slot table. Its offset is
   * then stored in slot 0.
   */
  public int flatten(FlatBufferBuilder flatBufferBuilder) {
    int nodeOffset = flatBufferBuilder.createFlattenable(getNode());
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, nodeOffset);
    return flatBufferBuilder.endObject();
  }

  public static final Parcelable.Creator<GraphQLTVAiringsForPageEdge> CREATOR = new GraphQLTVAiringsForPageEdgeCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The airing class's loader is passed so readParcelable can find GraphQLTVAiring's CREATOR.
   */
  GraphQLTVAiringsForPageEdge(Parcel parcel) {
    super();
    this.node = (GraphQLTVAiring) parcel.readParcelable(GraphQLTVAiring.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Writes the single node. The Parcel constructor reads it back with readParcelable.
    parcel.writeParcelable(this.node, i);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
