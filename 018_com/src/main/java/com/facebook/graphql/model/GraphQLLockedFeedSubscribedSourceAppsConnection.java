/*
 * Holds a list of subscribed-source-app edges, converts it between JSON, Android parcels and flat
 * buffers, and walks it with a visitor. The list is kept as an ImmutableList. The default
 * constructor starts it empty rather than null, while the parcel and flat-buffer paths build it
 * through ImmutableListHelper. The flat buffer keeps the whole list in slot 0, and the parcel
 * stores it as a single list.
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

@JsonDeserialize(using = GraphQLLockedFeedSubscribedSourceAppsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLLockedFeedSubscribedSourceAppsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLLockedFeedSubscribedSourceAppsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public static final Creator<GraphQLLockedFeedSubscribedSourceAppsConnection> CREATOR;
  /**
   * Set to zero in both constructors; neither parcels nor flat buffers carry it.
   */
  public int flags;
  @JsonProperty("edges")
  @Nullable
  private ImmutableList<GraphQLLockedFeedSubscribedSourceAppsEdge> edges;

  static {
    CREATOR = new GraphQLLockedFeedSubscribedSourceAppsConnection$1();
  }

  @Nullable
  @JsonGetter("edges")
  public ImmutableList<GraphQLLockedFeedSubscribedSourceAppsEdge> getEdges() {
    return this.edges;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLLockedFeedSubscribedSourceAppsConnectionDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.LockedFeedSubscribedSourceAppsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Edges are visited in list order only when visitModel returns true and the list is not null,
    // and each element is cast to GraphQLVisitableModel. afterVisitModel always follows.
    if (visitor.visitModel(this) && getEdges() != null) {
      Iterator iterator = getEdges().iterator();
      while (iterator.hasNext()) {
        ((GraphQLVisitableModel) iterator.next()).accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLLockedFeedSubscribedSourceAppsConnection() {
    this.flags = 0;
    this.edges = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public void initFromBuffer(ByteBuffer buffer, int metaPosition) {
    // Reads the list from slot 0, the same slot pack fills with addReferences.
    this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, metaPosition, 0, GraphQLLockedFeedSubscribedSourceAppsEdge.class));
  }

  public int pack(FlatBufferBuilder builder) {
    // The edge offsets are built before startObject opens this one-slot table, because the table
    // can only reference children that already exist.
    int[] edges = builder.createModelOffsets(this.edges);
    builder.startObject(1);
    builder.addReferences(0, edges);
    return builder.endObject();
  }

  GraphQLLockedFeedSubscribedSourceAppsConnection(Parcel source) {
    this.flags = 0;
    // Reads back the list that writeList stored; the class loader lets the parcel rebuild the
    // GraphQLLockedFeedSubscribedSourceAppsEdge entries.
    this.edges = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLLockedFeedSubscribedSourceAppsEdge.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(this.edges);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
