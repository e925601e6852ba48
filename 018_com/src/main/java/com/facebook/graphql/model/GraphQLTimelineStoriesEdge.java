/*
 * Wraps a single story as the node of a timeline stories edge, and converts it to and from JSON, a
 * flat buffer and an Android Parcel. JSON goes through the deserializer and serializer named in
 * the annotations, and getJsonFields shares that deserializer's map. Both readFromBuffer and pack
 * use slot 0 for the node. accept passes a visitor on to the story when one is present.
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

@JsonDeserialize(using = GraphQLTimelineStoriesEdgeDeserializer.class)
@JsonSerialize(using = GraphQLTimelineStoriesEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTimelineStoriesEdge implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("node")
  @Nullable
  private GraphQLStory node;
  public int revision = 0;

  /**
   * The node starts as null, so getNode can return null even on a fresh edge.
   */
  public GraphQLTimelineStoriesEdge() {
    node = null;
  }

  @Nullable
  @JsonGetter("node")
  public GraphQLStory getNode() {
    return node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTimelineStoriesEdgeDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineStoriesEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The story is visited only when visitModel returns true. afterVisitModel runs regardless,
    // closing every visitModel call.
    boolean isFirstIteration = visitor.visitModel(this);
    if (isFirstIteration) {
      if (getNode() != null) {
        getNode().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow, so the clone and the original share the same GraphQLStory.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable leave without being declared. The return type
    // only lets callers write "throw rethrow(...)".
    throw (T) thrown;
  }

  public void readFromBuffer(ByteBuffer buffer, int position) {
    // Slot 0 must match the slot pack writes the node into.
    this.node = FlatBuffer.getModel(buffer, position, 0, GraphQLStory.class);
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The child offset is created before startObject because a flat buffer table cannot begin
    // while a child is still being written.
    int nodeOffset = flatBufferBuilder.createFlattenable(node);

    // One slot, holding the story reference at index 0.
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, nodeOffset);
    return flatBufferBuilder.endObject();
  }

  /**
   * Android uses this creator to rebuild an edge from a Parcel through the package-private
   * constructor.
   */
  public static final Parcelable.Creator<GraphQLTimelineStoriesEdge> CREATOR = new Parcelable.Creator<GraphQLTimelineStoriesEdge>() {
    public GraphQLTimelineStoriesEdge createFromParcel(Parcel source) {
      return new GraphQLTimelineStoriesEdge(source);
    }

    public GraphQLTimelineStoriesEdge[] newArray(int size) {
      return new GraphQLTimelineStoriesEdge[size];
    }
  };

  GraphQLTimelineStoriesEdge(Parcel source) {
    // The story's class loader lets the Parcel rebuild the nested model. Reading one parcelable
    // matches the single write in writeToParcel.
    node = source.readParcelable(GraphQLStory.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.node, flags);
  }
}
