/*
 * Holds the list of host edges for an event and converts it between JSON, an Android Parcel and a
 * flat buffer. JSON goes through the serializer pair named in the annotations, parcels go through
 * writeToParcel and the CREATOR constructor, and flat buffers go through packIntoBuffer and
 * initFromBuffer. On every path, encoding each element is handed to EdgesModel. getEdges stores an
 * empty list in place of null, so any write after that call sees an empty list.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_EventHostsModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_EventHostsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel implements EventsGraphQLInterfaces$EventCommonFragment$EventHosts, Flattenable, Cloneable {
  /**
   * Android finds this field by the exact name CREATOR when it rebuilds the model from a parcel,
   * including when the model is an element inside a parent's list.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel>() {
    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel[] newArray(int size) {
      return new EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel[size];
    }
  };
  @JsonProperty("edges")
  @Nullable
  ImmutableList<EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel> edges;

  public EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel() {
  }

  protected EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel(Parcel parcel) {
    // The EdgesModel class loader lets the parcel resolve the element type. A list written as null
    // comes back null, and getEdges replaces it with an empty list later.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public ImmutableList<EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel> getEdges() {
    // The getter writes the field as well as reading it, so calling it changes what a later
    // writeToParcel or packIntoBuffer emits.
    if (edges == null) {
      edges = ImmutableList.of();
    }
    return edges;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // The list is built before startObject because the table only holds its offset. Slot 0 here
    // must stay matched with slot 0 in initFromBuffer.
    int offset0 = builder.createFlattenableList(edges);
    builder.startObject(1);
    builder.addReference(0, offset0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.edges = ImmutableListHelper.toImmutableList(flatBuffer.getFlattenableList(position, 0, EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel.class));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies fields shallowly, so the clone shares this edges list. The list is
    // immutable, so neither copy can alter it for the other.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventCommonFragmentModel_EventHostsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the edges are skipped, but afterVisitModel still runs, so the
    // enter and leave calls stay paired.
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
