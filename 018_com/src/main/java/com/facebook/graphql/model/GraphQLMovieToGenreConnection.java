/*
 * Holds the GraphQLPage nodes of a movie-to-genre connection and moves them between JSON, a flat
 * buffer and a Parcel. In the flat buffer the list is a single reference list at slot 0. accept
 * visits the connection, descends into each node only when visitModel returns true, and always
 * finishes with afterVisitModel.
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

@JsonDeserialize(using = GraphQLMovieToGenreConnectionDeserializer.class)
@JsonSerialize(using = GraphQLMovieToGenreConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLMovieToGenreConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int modelFlags = 0;

  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLPage> nodes;

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLPage> getNodes() {
    return this.nodes;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared, unmodifiable table. The first access loads that class and
    // runs its static block, which also registers it.
    return GraphQLMovieToGenreConnectionDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.MovieToGenreConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false, the nodes are skipped, but afterVisitModel below still runs.
    if (visitor.visitModel(this)) {
      if (getNodes() != null) {
        for (GraphQLVisitableModel iter : getNodes()) {
          iter.accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLMovieToGenreConnection() {
    // A default-constructed connection starts with an empty list rather than null.
    this.nodes = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow: the clone holds the same nodes list instance.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void initFromFlatBuffer(ByteBuffer buffer, int offset) {
    // Slot 0 must match the slot that writeToFlatBuffer writes.
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 0, GraphQLPage.class));
  }

  public int writeToFlatBuffer(FlatBufferBuilder builder) {
    // Node offsets are created before startObject(1) opens the one-slot object, and are then only
    // referenced inside it.
    int[] nodesOffset = builder.createModelOffsets(this.nodes);
    builder.startObject(1);
    builder.addReferences(0, nodesOffset);
    return builder.endObject();
  }
  /**
   * Parcelable requires a static field named CREATOR to rebuild instances.
   */
  public static final Creator<GraphQLMovieToGenreConnection> CREATOR = new GraphQLMovieToGenreConnection$1();

  GraphQLMovieToGenreConnection(Parcel src) {
    // Reads back the list that writeToParcel wrote with writeList, using GraphQLPage's class
    // loader to unmarshal the elements.
    this.nodes = ImmutableListHelper.toImmutableList(src.readArrayList(GraphQLPage.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.nodes);
  }

  @Override
  public int describeContents() {
    // Returns 0, so the parcel is marked as carrying no special contents such as file descriptors.
    return 0;
  }

  // Throws the given exception without the caller having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked, so the throwable leaves unwrapped. The
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
