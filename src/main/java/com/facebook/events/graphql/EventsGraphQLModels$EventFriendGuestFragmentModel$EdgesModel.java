/*
 * Holds one optional node of the user-with-mutual-friends type as an edge in a friend guest list.
 * It converts that node between JSON, an Android Parcel and a flat buffer. The class declares
 * Parcelable and visitability itself and does not inherit them through a fragment interface. Each
 * path leaves the node's own encoding to the node type.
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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventFriendGuestFragmentModel_EdgesModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventFriendGuestFragmentModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  /**
   * Android finds this creator by the name CREATOR, and the parent's readArrayList calls it once
   * per edge.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel>() {
    @Override
    public EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel[] newArray(int size) {
      return new EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel[size];
    }
  };
  @JsonProperty("node")
  @Nullable
  EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel node;

  public EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel() {
  }

  protected EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel(Parcel parcel) {
    // Reads exactly what writeToParcel wrote. A null node comes back null, and otherwise the
    // result is cast to the node type.
    this.node = (EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel) parcel.readParcelable(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel.class.getClassLoader());
  }

  @Nullable
  public EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel getNode() {
    return node;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // The node is built in the buffer before the table starts, because the table stores only its
    // offset in slot 0.
    int offset0 = builder.createFlattenable(node);
    builder.startObject(1);
    builder.addReference(0, offset0);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    // Slot 0 and the class argument must match what packIntoBuffer stored, or the wrong model type
    // is built from the table.
    this.node = flatBuffer.getFlattenable(position, 0, EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The flags are forwarded so the node is written under the same options as this edge.
    parcel.writeParcelable(node, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow, so both copies refer to the same node object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventFriendGuestFragmentModel_EdgesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Passes the node as a nested model, so a visitor that descends continues into the node's
      // fields.
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
