/*
 * Model for one recommendations edge, holding a single optional contact-recommendation node that
 * moves through JSON, FlatBuffers and Android parcels. JSON mapping uses the paired deserializer's
 * JSON_FIELDS table. The FlatBuffer form has one slot, 0, for the node, and the parcel holds just
 * that one parcelable. accept passes the visitor on to the node when it is present.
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

import lombok.SneakyThrows;

@JsonDeserialize(using = GraphQLPageRecommendationsEdgeDeserializer.class)
@JsonSerialize(using = GraphQLPageRecommendationsEdgeSerializer.class)
@AutoGenJsonDeserializer()
@AutoGenJsonSerializer()
public final class GraphQLPageRecommendationsEdge implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int flags = 0;
  @JsonProperty("node")
  @Nullable
  private GraphQLContactRecommendationField node;


  @Nullable
  @JsonGetter("node")
  public GraphQLContactRecommendationField getNode() {
    return this.node;
  }


  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPageRecommendationsEdgeDeserializer.JSON_FIELDS;
  }


  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PageRecommendationsEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is visited only when visitModel returns true, but afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      if (getNode() != null) {
        getNode().accept(visitor);
      }
    }

    visitor.afterVisitModel(this);
  }

  /**
   * A fresh edge has no node. Getters and accept treat that as nothing to visit.
   */
  public GraphQLPageRecommendationsEdge() {
    this.node = null;
  }

  /**
   * Object.clone makes a shallow copy, so the copy shares the same node instance.
   */
  @Override
  @SneakyThrows
  public Object clone() {
    return super.clone();
  }

  public void initFromFlatBuffer(ByteBuffer buffer, int position) {
    // Slot 0 must match the addReference index in serializeToFlatBuffer.
    node = FlatBuffer.getModel(buffer, position, 0, GraphQLContactRecommendationField.class);

  }

  public int serializeToFlatBuffer(FlatBufferBuilder builder) {
    // The node's offset is created before startObject opens this edge's one-slot table. The return
    // value is the table's offset.
    int nodeOffset = builder.createFlattenable(node);
    builder.startObject(1);
    builder.addReference(0, nodeOffset);
    return builder.endObject();
  }

  public static final Parcelable.Creator<GraphQLPageRecommendationsEdge> CREATOR = new GraphQLPageRecommendationsEdge$1();
  /**
   * Reads the single parcelable that writeToParcel writes, using the node class's loader.
   */
  GraphQLPageRecommendationsEdge(Parcel parcel) {
    node = (GraphQLContactRecommendationField) parcel.readParcelable(GraphQLContactRecommendationField.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(node, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
