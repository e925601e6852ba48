/*
 * Holds one edge whose only data is a nullable node, and moves it between four forms. JSON goes
 * through the serializer and deserializer named in the annotations, and a flat buffer through pack
 * and initFromBuffer. An Android Parcel goes through writeToParcel and the Parcel constructor, and
 * clone makes a shallow copy. The JSON, flat buffer and Parcel forms carry the node alone and
 * leave the public flags field out.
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

/**
 * A single edge in a connection between a node and a
 * negative_feedback_action.
 */
@JsonDeserialize(using = GraphQLNegativeFeedbackActionsEdgeDeserializer.class)
@JsonSerialize(using = GraphQLNegativeFeedbackActionsEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLNegativeFeedbackActionsEdge implements
      Parcelable,
      Flattenable,
      GraphQLVisitableModel,
      Cloneable {
  /**
   * Android looks up this public static field by name when it rebuilds an edge from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLNegativeFeedbackActionsEdge> CREATOR =
      new GraphQLNegativeFeedbackActionsEdge$1();
  public int flags = 0;
  /**
   * The node at this end of the edge.
   *
   */
  @Nullable
  @JsonProperty("node")

  private GraphQLNegativeFeedbackAction node;

  @Nullable
  @JsonGetter("node")
  public GraphQLNegativeFeedbackAction getNode() {
      return node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's unmodifiable map, so its keys are exactly the JSON names the
    // deserializer reads.
    return GraphQLNegativeFeedbackActionsEdgeDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.NegativeFeedbackActionsEdge;
  }


  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs even when visitModel returns false; a false result only skips the
    // descent into the node.
    if (visitor.visitModel(this)) {
      if (getNode() != null) {
        getNode().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }


  public GraphQLNegativeFeedbackActionsEdge() {
    this.node = null;
  }

  // Cloneable.

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same node object as the
      // original.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Flattenable.

  public void initFromBuffer(ByteBuffer buffer, int position) {
    this.node = 
        FlatBuffer.getModel(buffer, position, 0, GraphQLNegativeFeedbackAction.class);
  }

  public int pack(FlatBufferBuilder builder) {
    // The node is packed first and only its offset kept, because a child cannot be written while
    // this object is open; slot 0 here must match the slot initFromBuffer reads.
    int iid0 = builder.createFlattenable(node);

    builder.startObject(1);
    builder.addReference(0, iid0);

    return builder.endObject();
  }

  // Parcelable.

  GraphQLNegativeFeedbackActionsEdge(Parcel parcel) {
    // Must read in the order writeToParcel writes; readParcelable uses the given class loader to
    // find the node's class and its CREATOR.
    this.node = (GraphQLNegativeFeedbackAction) parcel.readParcelable(GraphQLNegativeFeedbackAction.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(this.node, i);
  }

  @Override
  public int describeContents() {
    // 0 means the parcelled contents hold no file descriptors.
    return 0;
  }

  // Rethrows any throwable unchecked, without wrapping it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
