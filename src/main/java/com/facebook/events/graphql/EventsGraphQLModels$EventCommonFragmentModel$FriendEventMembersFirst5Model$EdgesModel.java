/*
 * Holds one optional UserInEventFragmentModel node as an edge in the members list. It converts the
 * node between JSON and an Android Parcel only, since this class has no flat buffer methods. The
 * node may be null on both paths.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventCommonFragmentModel_FriendEventMembersFirst5Model_EdgesModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventCommonFragmentModel_FriendEventMembersFirst5Model_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel implements EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5$Edges, Cloneable {
  /**
   * Android locates this creator by the name CREATOR, and the parent's readArrayList calls it once
   * per edge.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel>() {
    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel[] newArray(int size) {
      return new EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel[size];
    }
  };
  @JsonProperty("node")
  @Nullable
  EventsGraphQLModels$UserInEventFragmentModel node;

  public EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel() {
  }

  @Override
  @Nullable
  public EventsGraphQLModels$UserInEventFragmentModel getNode() {
    // Returns the stored node as is, null included.
    return node;
  }

  protected EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model$EdgesModel(Parcel parcel) {
    // Mirrors writeToParcel. A null node written there reads back as null, and any other value is
    // cast to the node type.
    this.node = (EventsGraphQLModels$UserInEventFragmentModel) parcel.readParcelable(EventsGraphQLModels$UserInEventFragmentModel.class.getClassLoader());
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
    // The copy is shallow, so both copies share the node, and changes to it show through both.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventCommonFragmentModel_FriendEventMembersFirst5Model_EdgesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Passes the node to the visitor as a nested model, so a descending visitor goes on into the
      // node's fields.
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
