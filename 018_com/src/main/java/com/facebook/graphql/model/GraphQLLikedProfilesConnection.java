/*
 * Holds one page of liked profiles as a count, a list of edges, a list of profiles and optional
 * page info. It moves that data between four forms: Jackson JSON through the serializer and
 * deserializer named in the annotations, Android Parcels, flat buffers, and a visitor walk. Each
 * form uses the same field order: count, then edges, then nodes, then page info. The reader for
 * each form must stay in step with its writer.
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

@JsonDeserialize(using = GraphQLLikedProfilesConnectionDeserializer.class)
@JsonSerialize(using = GraphQLLikedProfilesConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLLikedProfilesConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances from a Parcel through this CREATOR, which calls the package-private
   * Parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLLikedProfilesConnection> CREATOR = new Parcelable.Creator<GraphQLLikedProfilesConnection>() {
     @Override
     public GraphQLLikedProfilesConnection createFromParcel(Parcel source) {
       return new GraphQLLikedProfilesConnection(source);
     }

     @Override
     public GraphQLLikedProfilesConnection[] newArray(int size) {
       return new GraphQLLikedProfilesConnection[size];
     }
  };
  public int version = 0;

  @JsonProperty("count")
  private int count;
  @JsonProperty("edges")
  @Nullable
  private ImmutableList<GraphQLLikedProfilesEdge> edges;
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLProfile> nodes;
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;

  @JsonGetter("count")
  public int getCount() {
    return this.count;
  }

  @Nullable
  @JsonGetter("edges")
  public ImmutableList<GraphQLLikedProfilesEdge> getEdges() {
    return this.edges;
  }

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLProfile> getNodes() {
    return this.nodes;
  }

  @Nullable
  @JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return this.pageInfo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's single unmodifiable field map instead of building one for each
    // instance.
    return GraphQLLikedProfilesConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.LikedProfilesConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the children are walked. When it returns false, the edges, nodes
    // and page info are skipped, but afterVisitModel still runs.
    if (visitor.visitModel(this)) {
      GraphQLVisitableModel graphQLVisitableModel;
      // Children are visited in a fixed order: every edge, then every node, then the page info.
      // Null lists and a null page info are skipped.
      if (getEdges() != null) {
        for (GraphQLLikedProfilesEdge element : getEdges()) {
          graphQLVisitableModel = (GraphQLVisitableModel) element;
          graphQLVisitableModel.accept(visitor);
        }
      }
      if (getNodes() != null) {
        for (GraphQLProfile element : getNodes()) {
          graphQLVisitableModel = (GraphQLVisitableModel) element;
          graphQLVisitableModel.accept(visitor);
        }
      }
      if (getPageInfo() != null) {
        getPageInfo().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * A new instance starts with a count of 0, empty lists and no page info.
   */
  public GraphQLLikedProfilesConnection() {
    this.count = 0;
    this.edges = ImmutableList.of();
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() {
    // Object.clone makes a shallow copy, so the clone shares the same list and page-info objects.
    // Any throwable is rethrown unchecked through sneakyThrow.
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Slot numbers 0 to 3 must match the slots used in toFlatBuffer. A missing count reads as the
   * default 0.
   */
  public void initFromBuffer(ByteBuffer buffer, int startOffset) {
    this.count = FlatBuffer.getInt(buffer, startOffset, 0, 0);
    this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, startOffset, 1, GraphQLLikedProfilesEdge.class));
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, startOffset, 2, GraphQLProfile.class));
    this.pageInfo = FlatBuffer.getModel(buffer, startOffset, 3, GraphQLPageInfo.class);
  }

  public int toFlatBuffer(FlatBufferBuilder builder) {
    // Child lists and the page info are written before startObject, so their offsets already exist
    // when the table's slots are filled.
    int[] edgesOffsets = builder.createModelOffsets(this.edges);
    int[] nodes = builder.createModelOffsets(this.nodes);
    int pageInfo = builder.createFlattenable(this.pageInfo);
    // Four slots: count, edges, nodes, page_info
    builder.startObject(4);
    // The third argument, 0, is the same default that initFromBuffer uses when it reads slot 0.
    builder.addInt(0, this.count, 0);
    builder.addReferences(1, edgesOffsets);
    builder.addReferences(2, nodes);
    builder.addReference(3, pageInfo);
    return builder.endObject();
  }

  /**
   * Reads in exactly the order writeToParcel writes: count, edges, nodes, page info. Changing one
   * side without the other misreads every later field.
   */
  GraphQLLikedProfilesConnection(Parcel parcel) {
    this.count = parcel.readInt();
    // Each list is read with the class loader of its element class, so the Parcelable elements can
    // be rebuilt.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLLikedProfilesEdge.class.getClassLoader()));
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLProfile.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.count);
    parcel.writeList(this.edges);
    parcel.writeList(this.nodes);
    parcel.writeParcelable(this.pageInfo, flags);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no special objects such as file descriptors.
    return 0;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
