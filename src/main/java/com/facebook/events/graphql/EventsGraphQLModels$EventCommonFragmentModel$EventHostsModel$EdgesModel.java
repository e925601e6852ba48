/*
 * Represents one host edge holding a single node, a user-in-event model, and converts it to and
 * from JSON, an Android Parcel and a flat buffer; accept hands the node to a visitor as a model
 * field. In each form the node is nested: a parcelable inside the parcel and a referenced table
 * inside the flat buffer.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_EventHostsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_EventHostsModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel implements EventsGraphQLInterfaces$EventCommonFragment$EventHosts$Edges, Flattenable, Cloneable {
  /**
   * Android rebuilds an edge from a parcel through this creator and its protected constructor.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel>() {
    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel[] newArray(int size) {
      return new EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel[size];
    }
  };
  @JsonProperty("node")
  @Nullable
  EventsGraphQLModels$UserInEventFragmentModel node;

  public EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel() {
  }

  protected EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel(Parcel parcel) {
    // The node is rebuilt through its own CREATOR, found with its class's loader; a null node
    // comes back as null.
    this.node = (EventsGraphQLModels$UserInEventFragmentModel) parcel.readParcelable(EventsGraphQLModels$UserInEventFragmentModel.class.getClassLoader());
  }

  @Nullable
  @Override
  public EventsGraphQLModels$UserInEventFragmentModel getNode() {
    return node;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // The node's offset has to exist before startObject(1), because nested data cannot be written
    // while this table is open.
    int offset0 = builder.createFlattenable(node);
    builder.startObject(1);
    builder.addReference(0, offset0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Slot 0 matches the single addReference in packIntoBuffer.
    this.node = flatBuffer.getFlattenable(position, 0, EventsGraphQLModels$UserInEventFragmentModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable records the node's class and passes these flags on to the node's own
    // writeToParcel.
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same node object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventCommonFragmentModel_EventHostsModel_EdgesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is visited only when visitModel returns true; afterVisitModel is called either way.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
