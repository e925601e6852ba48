/*
 * Holds the list of writer relationship roles for a TV program and carries it through JSON via the
 * annotated serializer and deserializer, a one-slot FlatBuffer table, an Android Parcel, and a
 * visitor walk. Every form handles only the nodes field. The slot index used by packToFlatBuffer
 * and initFromFlatBuffer must stay equal, and so must the write and read order between
 * writeToParcel and the Parcel constructor.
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

@JsonDeserialize(using = GraphQLTvProgramToWriterConnectionDeserializer.class)
@JsonSerialize(using = GraphQLTvProgramToWriterConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTvProgramToWriterConnection
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  public int flags = 0;
  /**
   * Empty after the public constructor, but the FlatBuffer and Parcel readers store whatever they
   * decode, so it can be null.
   */
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLTvProgramWriterRelationshipPageRole> nodes;

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLTvProgramWriterRelationshipPageRole> getNodes() {
    return this.nodes;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTvProgramToWriterConnectionDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TvProgramToWriterConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // When visitModel returns false the nodes are skipped, yet afterVisitModel still runs.
    if (modelVisitor.visitModel(this)) {

      // process each member (field)
      if (getNodes() != null) {
        for (GraphQLVisitableModel item : this.getNodes()) {
          item.accept(modelVisitor);
        }
      }
    }
    // finish the visit
    modelVisitor.afterVisitModel(this);
  }

  public GraphQLTvProgramToWriterConnection() {
    // Starts as an empty list so a new instance has no nodes instead of null.
    nodes = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // A shallow copy: the clone and the source share one nodes list. The catch exists only
      // because Object.clone declares a checked exception.
      return super.clone();
    } catch (final CloneNotSupportedException e) {
      throw rethrowUnchecked(e);
    }
  }

  public void initFromFlatBuffer(ByteBuffer byteBuffer, int dataOffset) {
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, dataOffset, 0, GraphQLTvProgramWriterRelationshipPageRole.class));
  }

  public int packToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Each role is written before the table is opened, since a FlatBuffer table may only reference
    // data already in the buffer.
    int[] nodesOffset = flatBufferBuilder.createModelOffsets(this.nodes);
    flatBufferBuilder.startObject(1);
    // Slot 0 is the one initFromFlatBuffer reads; both must change together.
    flatBufferBuilder.addReferences(0, nodesOffset);
    return flatBufferBuilder.endObject();
  }

  public static final Parcelable.Creator<GraphQLTvProgramToWriterConnection> CREATOR = new Parcelable.Creator<GraphQLTvProgramToWriterConnection>() {
    @Override
    public GraphQLTvProgramToWriterConnection createFromParcel(Parcel source) {
      return new GraphQLTvProgramToWriterConnection(source);
    }

    @Override
    public GraphQLTvProgramToWriterConnection[] newArray(int size) {
      return new GraphQLTvProgramToWriterConnection[size];
    }
  };

  GraphQLTvProgramToWriterConnection(Parcel parcel) {
    // The element class's loader lets each GraphQLTvProgramWriterRelationshipPageRole be rebuilt
    // from the list writeToParcel stored.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTvProgramWriterRelationshipPageRole.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // flags is ignored; the list is the whole Parcel payload.
    dest.writeList(this.nodes);
  }

  // Rethrows the given throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The RuntimeException return type lets callers write throw, so the compiler treats the catch
    // branch as ending.
    throw (T) thrown;
  }
}
