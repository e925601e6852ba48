/*
 * Holds one notification stories edge, a nullable cursor string and a nullable GraphQLStory node,
 * and moves it between four forms: Jackson JSON through the annotated fields and getters, a
 * FlatBuffer table through pack and loadFromBuffer, an Android Parcel through writeToParcel and
 * the Parcel constructor, and a builder through the builder constructor. Each writer and its
 * reader must keep the same field order and slot indexes. accept walks the node for a
 * GraphQLModelVisitor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLNotificationStoriesEdge
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("cursor")
  @Nullable
  public String cursor;
  @JsonProperty("node")
  @Nullable
  public GraphQLStory node;

  @Nullable
  @JsonGetter("cursor")
  public String getCursor() {
    return this.cursor;
  }

  @Nullable
  @JsonGetter("node")
  public GraphQLStory getNode() {
    return this.node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so every instance shares one field table.
    return GraphQLNotificationStoriesEdgeDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      visitChild(modelVisitor, this.node);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLNotificationStoriesEdge() {
    this.cursor = null;
    this.node = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same node instance.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 1 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.cursor = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.node = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLStory.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // i1 is the buffer offset of the serialized node; the edge table stores it in slot 1 below.
    int i1 = flatBufferBuilder.createFlattenable(this.node);
    // Two slots, for indexes 0 and 1; adding a field means raising this count and adding a
    // matching read in loadFromBuffer.
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addString(0, this.cursor);
    flatBufferBuilder.addReference(1, i1);
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLNotificationStoriesEdge(Parcel parcel) {
    this.cursor = parcel.readString();
    // readValue needs a class loader that can find the node's class, which writeValue recorded
    // along with the value.
    this.node = (GraphQLStory) parcel.readValue(GraphQLStory.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.cursor);
    // writeValue records the value's type before its contents and writes a null node as a null
    // marker, which readValue returns as null.
    parcel.writeValue(this.node);
  }

  public static final Parcelable.Creator<GraphQLNotificationStoriesEdge> CREATOR = new GeneratedGraphQLNotificationStoriesEdge$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLNotificationStoriesEdge(GeneratedGraphQLNotificationStoriesEdge$Builder builder) {
    // Copies both references directly, so the model and the builder share the same node object.
    this.cursor = builder.cursor;
    this.node = builder.node;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        // A null list visits nothing; entries are visited in list order.
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked exception leave without a throws clause; the
    // RuntimeException return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
