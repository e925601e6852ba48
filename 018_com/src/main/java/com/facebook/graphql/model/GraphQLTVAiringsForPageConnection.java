/*
 * Holds a count and an immutable list of GraphQLTVAiringsForPageEdge, and carries them through
 * JSON, FlatBuffer, Parcel and clone forms. accept passes a GraphQLModelVisitor down into each
 * edge, and each edge passes it on to its airing. flatten and initFromFlatBuffer share slots 0 for
 * count and 1 for edges. writeToParcel and the Parcel constructor share the order count, then
 * edges.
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

@JsonDeserialize(using = GraphQLTVAiringsForPageConnectionDeserializer.class)
@JsonSerialize(using = GraphQLTVAiringsForPageConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTVAiringsForPageConnection implements Parcelable, Cloneable, Flattenable, GraphQLVisitableModel {

  public int cacheIndex = 0;

  @JsonGetter("count")
  public int getCount() {
    return count;
  }

  @JsonGetter("edges")
  @Nullable
  public ImmutableList<GraphQLTVAiringsForPageEdge> getEdges() {
    return edges;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTVAiringsForPageConnectionDeserializer.sFieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TVAiringsForPageConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // Edges are walked only when visitModel returns true and the list is non-null. afterVisitModel
    // runs in every case.
    if (graphQLModelVisitor.visitModel(this) && getEdges() != null) {
      Iterator<GraphQLTVAiringsForPageEdge> iterator = getEdges().iterator();
      while (iterator.hasNext()) {
        ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
      }
    }
graphQLModelVisitor.afterVisitModel(this);
  }

  @JsonProperty("count")
  private int count = 0;

  /**
   * The declaration gives null, but the public constructor replaces it with an empty list, so a
   * newly built instance iterates as empty.
   */
  @JsonProperty("edges")
  @Nullable
  private ImmutableList<GraphQLTVAiringsForPageEdge> edges = null;

  /**
   * Edges start as ImmutableList.of() rather than null, which differs from the field's declared
   * initializer.
   */
  public GraphQLTVAiringsForPageConnection() {
    super();
    count = 0;
    edges = ImmutableList.of();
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
    // A missing count slot reads back as 0, matching the default passed to addInt in flatten.
    this.count = FlatBuffer.getInt(byteBuffer, i, 0, 0);
    this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 1, GraphQLTVAiringsForPageEdge.class));
  }

  /**
   * Edge offsets must be built before startObject opens this two-slot table. For example, three
   * edges yield three offsets that slot 1 then references as a vector.
   */
  public int flatten(FlatBufferBuilder flatBufferBuilder) {
    int[] edgeOffsets = flatBufferBuilder.createModelOffsets(getEdges());
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addInt(0, getCount(), 0);
    flatBufferBuilder.addReferences(1, edgeOffsets);
    return flatBufferBuilder.endObject();
  }

  public static final Parcelable.Creator<GraphQLTVAiringsForPageConnection> CREATOR = new GraphQLTVAiringsForPageConnectionCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads count before edges, mirroring writeToParcel. The edge class's loader lets readArrayList
   * recreate the Parcelable edges.
   */
  GraphQLTVAiringsForPageConnection(Parcel parcel) {
    super();
    this.count = parcel.readInt();
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTVAiringsForPageEdge.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Any change to this order must be made in the Parcel constructor as well.
    parcel.writeInt(this.count);
    parcel.writeList(this.edges);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
