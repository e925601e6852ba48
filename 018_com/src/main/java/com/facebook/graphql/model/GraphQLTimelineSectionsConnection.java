/*
 * Holds two lists of timeline sections, nodes and sections, and converts them to and from JSON, a
 * flat buffer and an Android Parcel. The JSON mapping uses the deserializer and serializer named
 * in the annotations, and getJsonFields shares that deserializer's field map. readFromBuffer and
 * pack use slot 0 for nodes and slot 1 for sections. The Parcel constructor reads the lists in the
 * order writeToParcel writes them. accept takes a visitor into every section of both lists.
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

@JsonDeserialize(using = GraphQLTimelineSectionsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLTimelineSectionsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTimelineSectionsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLTimelineSection> nodes;
  @JsonProperty("sections")
  @Nullable
  private ImmutableList<GraphQLTimelineSection> sections;
  public int revision = 0;

  /**
   * A new instance starts with empty lists rather than null. The getters are still marked
   * nullable, so callers such as accept check for null before iterating.
   */
  public GraphQLTimelineSectionsConnection() {
    nodes = ImmutableList.of();
    sections = ImmutableList.of();
  }

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLTimelineSection> getNodes() {
    return nodes;
  }

  @Nullable
  @JsonGetter("sections")
  public ImmutableList<GraphQLTimelineSection> getSections() {
    return sections;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTimelineSectionsConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineSectionsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel's answer decides whether the children are visited. If it returns false, no
    // section is visited, but afterVisitModel still runs, so each visitModel call is paired with
    // an afterVisitModel call.
    boolean isFirstIteration = visitor.visitModel(this);
    if (isFirstIteration) {
      // Nodes are visited before sections. A section that appears in both lists is offered to the
      // visitor twice.
      if (getNodes() != null) {
        for (GraphQLVisitableModel item : getNodes()) {
          item.accept(visitor);
        }
      }
      if (getSections() != null) {
        for (GraphQLVisitableModel item : getSections()) {
          item.accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() {
    // Object.clone makes a shallow copy, so the clone shares the same list instances. The class
    // implements Cloneable, so the catch only passes on unexpected throwables.
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type variable is unchecked, so the compiler accepts a checked throwable
    // here. The RuntimeException return type is never produced; it only lets callers write "throw
    // rethrow(...)".
    throw (T) thrown;
  }

  public void readFromBuffer(ByteBuffer buffer, int position) {
    // The slot numbers 0 and 1 must match the slots pack writes, or the two lists come back
    // swapped.
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 0, GraphQLTimelineSection.class));
    this.sections = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 1, GraphQLTimelineSection.class));
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Child offsets are created before startObject because a flat buffer table cannot be begun
    // while its children are still being written.
    int[] nodesOffset = flatBufferBuilder.createModelOffsets(this.nodes);
    int[] sectionsOffset = flatBufferBuilder.createModelOffsets(this.sections);

    // Reserves two slots, one per list, which matches the indices used below and in
    // readFromBuffer.
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addReferences(0, nodesOffset);
    flatBufferBuilder.addReferences(1, sectionsOffset);
    return flatBufferBuilder.endObject();
  }

  /**
   * Android uses this creator to rebuild instances from a Parcel. newArray only allocates an empty
   * array of the requested size.
   */
  public static final Parcelable.Creator<GraphQLTimelineSectionsConnection> CREATOR = new Parcelable.Creator<GraphQLTimelineSectionsConnection>() {
    public GraphQLTimelineSectionsConnection createFromParcel(Parcel source) {
      return new GraphQLTimelineSectionsConnection(source);
    }

    public GraphQLTimelineSectionsConnection[] newArray(int size) {
      return new GraphQLTimelineSectionsConnection[size];
    }
  };

  /**
   * Reads nodes and then sections, the same order writeToParcel writes them. Changing either side
   * alone would mix up the lists.
   */
  GraphQLTimelineSectionsConnection(Parcel source) {
    nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTimelineSection.class.getClassLoader()));
    sections = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTimelineSection.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.nodes);
    dest.writeList(this.sections);
  }
}
