/*
 * Holds one edge of a follow-up feed units connection: a feed unit node plus the list of action
 * types it supports. The same two fields travel four ways. Jackson JSON goes through the annotated
 * deserializer and serializer, FlatBuffers through packInto and initFromBuffer, Android Parcel
 * through writeToParcel and the parcel constructor, and visitors through accept. Each writer and
 * its reader must agree on order: FlatBuffer slot 0 is node and slot 1 is the action list, and the
 * parcel carries node first, then the list.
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
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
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

@JsonDeserialize(using = GraphQLFollowUpFeedUnitsEdgeDeserializer.class)
@JsonSerialize(using = GraphQLFollowUpFeedUnitsEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLFollowUpFeedUnitsEdge implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Android calls this to rebuild edges from a Parcel. newArray only allocates an array of nulls.
   */
  public static final Parcelable.Creator<GraphQLFollowUpFeedUnitsEdge> CREATOR = new Parcelable.Creator<GraphQLFollowUpFeedUnitsEdge>() {
    @Override
    public GraphQLFollowUpFeedUnitsEdge createFromParcel(Parcel parcel) {
      return new GraphQLFollowUpFeedUnitsEdge(parcel);
    }

    @Override
    public GraphQLFollowUpFeedUnitsEdge[] newArray(int size) {
      return new GraphQLFollowUpFeedUnitsEdge[size];
    }
  };

  @Nullable
  @JsonProperty("node")
  private GraphQLFeedUnit node;

  @Nullable
  @JsonGetter("node")
  public GraphQLFeedUnit getNode() {
    return node;
  }

  @Nullable
  @JsonProperty("supported_action_types")
  private ImmutableList<GraphQLFollowUpFeedUnitActionType> supportedActionTypes;

  @Nullable
  @JsonGetter("supported_action_types")
  public ImmutableList<GraphQLFollowUpFeedUnitActionType> getSupportedActionTypes() {
    return supportedActionTypes;
  }

  /**
   * position appears in none of the JSON map, packInto or the parcel methods, so it comes back as
   * 0 after any round trip.
   */
  public int position = 0;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared static map rather than a per-instance copy.
    return GraphQLFollowUpFeedUnitsEdgeDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FollowUpFeedUnitsEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, the node is skipped, but afterVisitModel below still runs.
    // The action type list is never visited.
    if (visitor.visitModel(this)) {
      GraphQLFeedUnit m = getNode();
      if (m != null) {
        m.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone is a shallow copy: the clone shares the same node and list instances with the
      // original.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void initFromBuffer(ByteBuffer _bb, int _offset) {
    // Slot numbers must match those written in packInto: 0 is node and 1 is the action list.
    node = FlatBuffer.getModel(_bb, _offset, 0, GraphQLFeedUnit.class);
    supportedActionTypes = ImmutableListHelper.toImmutableList(FlatBuffer.getEnumList(_bb, _offset, 1, GraphQLFollowUpFeedUnitActionType.class));
  }

  public int packInto(FlatBufferBuilder _bb) {
    // The child table is finished before startObject opens this one, because a FlatBuffers builder
    // cannot nest object construction. Only its offset i0 is stored as slot 0.
    int i0 = _bb.createFlattenable(getNode());
    _bb.startObject(2);
    _bb.addReference(0, i0);
    _bb.addEnumList(1, getSupportedActionTypes());
    return _bb.endObject();
  }

  GraphQLFollowUpFeedUnitsEdge(Parcel parcel) {
    // The read order must mirror writeToParcel: node first, then the list.
    node = (GraphQLFeedUnit) parcel.readParcelable(GraphQLFeedUnit.class.getClassLoader());
    supportedActionTypes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFollowUpFeedUnitActionType.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(node, flags);
    parcel.writeList(supportedActionTypes);
  }
  
  public GraphQLFollowUpFeedUnitsEdge() {
    node = null;
    // The default is an empty list rather than null, so a freshly constructed edge returns an
    // empty list from getSupportedActionTypes.
    supportedActionTypes = ImmutableList.of();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
